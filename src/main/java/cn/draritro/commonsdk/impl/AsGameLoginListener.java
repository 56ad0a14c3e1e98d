/*
 * Receives the SDK login result for AsGameImpl. Failure goes to callback.onLoginFail(-1). Success
 * stores playerId and token on the owner for later charges and forwards them with a JSON object of
 * keys.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.asyx.jdsdk.LoginResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class AsGameLoginListener implements LoginResultListener {

    final AsGameImpl owner;

    AsGameLoginListener(AsGameImpl aSGame) {
        owner = aSGame;
    }

    @Override
    public void loginFail() {
        owner.callback.onLoginFail(-1);
    }

    @Override
    public void loginSuccess(String playerId, String token) {

        owner.playerId = playerId;
        owner.token = token;

        // A JSONException is only printed, so the success callback still runs with whatever keys
        // were put before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("3KWAN_Appkey", PhoneInfoUtil.getAppkey(owner.activity));
            jsonObject.put("cpId", owner.cpId);
            jsonObject.put("PlayerId", owner.playerId);
            jsonObject.put("gameId", owner.gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        owner.callback.onLoginSuccess(owner.playerId, owner.token, jsonObject, null, null);
    }

}
