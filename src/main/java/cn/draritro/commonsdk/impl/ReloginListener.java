/*
 * Handles the result of the account switch started by OperateSdkImpl.reLogin. It reports straight
 * to the impl callback with the same uid, nickname and JSON as a normal login. The switch path in
 * OperateInitListener works differently and leaves its report to controlFlow.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

class ReloginListener implements OperateCenter.OnLoginFinishedListener {
    final OperateSdkImpl owner;

    ReloginListener(OperateSdkImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginFinished(boolean state,
                                int resultCode, User user) {
        Logger.d("Login: " + state + ", " + resultCode
                + ": " + user.toString());
        String msg = OperateCenter.getResultMsg(resultCode) + ": "
                + user;
        if (state) {
            owner.uid = user.getUid();
            JSONObject json = new JSONObject();
            try {
                json.put("uid", owner.uid);
                json.put("state", user.getState());
                json.put("key", PhoneInfoUtil.getAppId(owner.activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unlike the report from controlFlow, the fourth argument here is null and the JSON is
            // freshly built.
            owner.implCallback.onLoginSuccess(owner.uid, user.getNick() + "", json, null, null);
        } else {
            owner.implCallback.onLoginFail(-1);
        }
    }
}
