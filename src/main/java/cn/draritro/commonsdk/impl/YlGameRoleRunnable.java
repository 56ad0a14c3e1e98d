/*
 * Sends the current role to YL on a worker thread started by submitExtendData, using the activity
 * last stored on the channel.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.ylwl.supersdk.api.YLSuperSDK;

class YlGameRoleRunnable implements Runnable {
    final YlChannelImpl channel;
    final CommonSdkExtendData extendData;
    YlGameRoleRunnable(YlChannelImpl channel,CommonSdkExtendData extendData){
        this.channel=channel;
        this.extendData=extendData;
    }
    @Override
    public void run() {
        // The looper is quit before Looper.loop at the end, so each submit's thread ends.
        Looper.prepare();
        // A level that does not parse stays 0, so "12" gives 12 while null or "abc" gives 0; the
        // role name fills both the first and the fourth name slots.
        int level = 0;
        try {
            level = Integer.parseInt(extendData.getRoleLevel());
        } catch (Exception e){}
        YLSuperSDK.setUserGameRole(channel.activity,
                extendData.getRoleName(), extendData.getServceName(),
                extendData.getRoleName(), extendData.getRoleId(), level);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
