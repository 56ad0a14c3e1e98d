/*
 * Hands the Meizu login result to the owner's implCallback. On success it records the uid on the
 * owner and packs the uid, the session and the owner's appId into a JSON extra.
 */
package cn.draritro.commonsdk.impl;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

import org.json.JSONException;
import org.json.JSONObject;

class MeizuLoginCallback implements MzLoginListener {
    final MeizuSdkImpl owner;

    MeizuLoginCallback(MeizuSdkImpl owner) {
        this.owner = owner;
    }

    /** Code 0 logs the account in to the game; any other code fails the login. */
    @Override
    public void onLoginResult(int code, final MzAccountInfo accountInfo, String message) {
        if (code != 0) {
            owner.implCallback.onLoginFail(-1);
            return;
        }
        owner.userUid = accountInfo.getUid();
        // A JSONException is only printed, so onLoginSuccess still runs with whichever keys were
        // put before it was thrown.
        JSONObject ext = new JSONObject();
        try {
            ext.put("uid", accountInfo.getUid());
            ext.put("session", accountInfo.getSession());
            ext.put("app_id", owner.appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        owner.implCallback.onLoginSuccess(accountInfo.getUid(), accountInfo.getName(), ext, null, null);
    }
}
