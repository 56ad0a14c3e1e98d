/*
 * Turns an Xmw login result into this SDK's callbacks. Code 99 reports a cancel to callBack. Any
 * other code parses data as JSON and reads its authorization_code. That code goes, with the app id
 * and fixed grant fields, into an extra object passed to implCallback.onLoginSuccess. It reports
 * onLoginFail(-1) when the code is missing or empty.
 */
package cn.draritro.commonsdk.impl;

import org.json.JSONException;
import org.json.JSONObject;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class LoginDispatchCallback implements XmwIDispatcherCallback {
    final XmwChannel sdk;

    LoginDispatchCallback(XmwChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFinished(int code, String data) {
        if (code == 99) {
            sdk.callBack.loginOnFinish("取消登陆", 2);
        } else {
            try {
                JSONObject json = new JSONObject(data);
                String authorizationCode = json.optString("authorization_code", "");
                // optString returns "" for a missing key, so an absent field and an empty one both
                // fail here.
                if (!"".equalsIgnoreCase(authorizationCode)) {
                    JSONObject mExtra = new JSONObject();
                    try {
                        mExtra.put("client_id", sdk.appId);
                        mExtra.put("grant_type", "authorization_code");
                        mExtra.put("code", authorizationCode);
                        mExtra.put("refresh_token", "");
                        mExtra.put("platform_api_version", 2);
                    } catch (Exception e) {
                    }

                    // The extra object and the shared sdk.handler carry the request; the other
                    // arguments are blank or null.
                    sdk.implCallback.onLoginSuccess("", "", mExtra, null, sdk.handler);
                } else {
                    sdk.implCallback.onLoginFail(-1);
                }
            } catch (JSONException e) {
                // Unparseable data reaches no login callback at all.
                e.printStackTrace();
            }
        }
    }
}
