/*
 * Receives the Toutiao login result and hands it to the channel's ImplCallback: success with the
 * ids and a JSON parameter set, exceptions as failure code -1.
 */
package cn.draritro.commonsdk.impl;

import com.ss.android.login.sdk.StatusCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ToutiaoLoginCallback implements StatusCallback {
    final ToutiaoChannel channel;

    ToutiaoLoginCallback(ToutiaoChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onException(Exception e) {
        channel.callback.onLoginFail(-1);
    }

    @Override
    public void onSuccess(String token, long uid) {
        // The numeric uid becomes the decimal string used as both user id and session id, e.g. uid
        // 1024 gives "1024" for each.
        channel.userId = uid + "";
        channel.sessionId = uid + "";
        JSONObject params = new JSONObject();
        try {
            params.put("client_key", channel.appId);
            params.put("uid", channel.userId);
            params.put("access_token", token);
            channel.callback.onLoginSuccess(channel.userId, channel.sessionId, params, null, null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
