/*
 * Passes CHSdk login events to the common layer. On success it stores the uid on ChSdkImpl and the
 * token in CommonBackLoginInfo, then sends implCallback a JSON with the user id, token and a
 * millisecond timestamp. On failure it reports -1, and on exit it tells callBack the exit view
 * finished.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.chsdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ChSdkLoginCallback implements LoginCallBack {

    final ChSdkImpl sdk;

    ChSdkLoginCallback(ChSdkImpl chSdk) {
        this.sdk = chSdk;
    }

    public void success(String userName, String userid, String channelToken) {
        // Concatenation turns a null userid into the string "null" rather than null.
        sdk.uid = userid + "";
        JSONObject chJson = new JSONObject();
        try {
            chJson.put("userid", sdk.uid);
            chJson.put("token", channelToken);
            // The current time in milliseconds is stored as a string.
            chJson.put("times", System.currentTimeMillis() + "");
            // The byte widens to int, so the JSON gets the number 2.
            chJson.put("platform_api_version", (byte) 2);
            CommonBackLoginInfo.getInstance().channelToken = channelToken;
            sdk.implCallback.onLoginSuccess(sdk.uid, sdk.uid, chJson, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void failed(String msg) {
        sdk.implCallback.onLoginFail(-1);
    }

    public void exit() {
        sdk.callBack.exitViewOnFinish("退出游戏", 0);
    }
}
