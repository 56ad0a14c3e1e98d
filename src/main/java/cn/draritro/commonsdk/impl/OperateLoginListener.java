/*
 * Handles the result of OperateCenter.login for OperateSdkImpl. On success it stores the uid on
 * the owner and passes the uid, the nickname and a JSON of uid, state and app id to the impl
 * callback. On failure it reports -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import org.json.JSONException;
import org.json.JSONObject;

class OperateLoginListener implements OperateCenter.OnLoginFinishedListener {
    final OperateSdkImpl owner;
    final Activity activity;

    OperateLoginListener(OperateSdkImpl owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(boolean state,
                                int oauthCode, User user) {
        // The user is joined into the text as it is, so a null user prints as "null".
        String msg = OperateCenter.getResultMsg(oauthCode) + ": "
                + user;
        Logger.d(msg + "");
        if (state) {
            owner.uid = user.getUid();
            JSONObject r = new JSONObject();
            try {
                r.put("uid", owner.uid);
                r.put("state", user.getState());
                r.put("key", PhoneInfoUtil.getAppId(activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The nick is joined with an empty string, so a null nick is passed on as the text
            // "null".
            owner.implCallback.onLoginSuccess(owner.uid, user.getNick() + "", r, null, null);

        } else {
            owner.implCallback.onLoginFail(-1);
        }


    }


}
