package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.RoleData;

/**
 * 多起了一个线程专门来上传角色。
 */
class RoleSubmitRunnable implements Runnable {
    final ThreeKChannel host;
    final Activity activity;
    final CommonSdkExtendData extendData;

    RoleSubmitRunnable(ThreeKChannel channelImpl, CommonSdkExtendData extendData, Activity activity) {
        this.host = channelImpl;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Looper.prepare lets code that needs a Looper run on this worker thread. Looper.loop then
        // handles what is already due and returns, the looper being quit, so the thread ends.
        Looper.prepare();
        RoleData roleData = new RoleData();
        roleData.setRoleId(extendData.getRoleId());
        roleData.setRoleName(extendData.getRoleName());
        // The role level is passed as a string, unlike YlGameRoleRunnable, which parses it into an
        // int.
        roleData.setRoleLevel(extendData.getRoleLevel());
        roleData.setServerId(extendData.getServceId());
        roleData.setServerName(extendData.getServceName());
        roleData.setUserMoney(extendData.getUserMoney());
        roleData.setVipLevel(extendData.getVipLevel());
        SdkCenterManger.getInstance().submitExtendDataRoleLogin(
                activity, roleData);
        Logger.d("******kkk role logins******");
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
