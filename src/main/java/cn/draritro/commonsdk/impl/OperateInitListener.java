/*
 * Receives the OperateCenter's init, account-switch and logout events and passes them into the
 * owning OperateSdkImpl. Init is always reported to the callback as a success. A switch to a user
 * with a uid fills CommonBackLoginInfo and leaves login JSON and a pending flag on the owner,
 * which controlFlow reports later. A switch without such a user, or a logout, is reported straight
 * away as a relogin.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

class OperateInitListener implements OperateCenter.OnInitGloabListener {
    final OperateSdkImpl owner;
    final CommonSdkCallBack callback;

    OperateInitListener(OperateSdkImpl owner, CommonSdkCallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onInitFinished(boolean success, User user) {
        // The success flag is ignored, so the callback gets the success message with code 0 even
        // when init failed.
        callback.initOnFinish("初始化成功", 0);
    }

    @Override
    public void onSwitchUserAccountFinished(boolean success, User user) {


        // A null user or an empty uid counts as no new account and goes to the immediate relogin
        // report below.
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            owner.uid = user.getUid();
            CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
            info.userId = user.getUid();
            info.isChangeUser = true;
            info.userName = user.getName();
            info.timestamp = System.currentTimeMillis() + "";
            // Nothing is reported here; controlFlow sends the relogin and the login success once
            // it is next called with show set to true.
            owner.pendingRelogin = true;
            JSONObject json = new JSONObject();
            try {
                json.put("uid", owner.uid);
                json.put("state", user.getState());
                json.put("key", PhoneInfoUtil.getAppId(owner.activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            owner.switchData = json;
        } else {
            owner.sdkCallback.ReloginOnFinish("切换账号", 0);
        }
    }

    @Override
    public void onUserAccountLogout(boolean fromUser, int code) {
        owner.sdkCallback.ReloginOnFinish("注销账号", 0);
    }
}
