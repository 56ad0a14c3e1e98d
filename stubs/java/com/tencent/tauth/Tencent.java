package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Tencent's QQ sign-in (com.tencent.tauth), a service that can't be had here. Login
 * answers through the listener with the QQ login JSON for a user made from the app id.
 */
public class Tencent {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        String openid = "qq" + Math.abs((long) (appId + scope).hashCode());
        try {
            JSONObject json = new JSONObject().put("openid", openid)
                    .put("access_token", Integer.toHexString(openid.hashCode())).put("pay_token", Integer.toHexString(appId.hashCode()))
                    .put("expires_in", "3600").put("pf", "qq_" + appId).put("pfkey", Integer.toHexString(scope.hashCode()));
            main.post(() -> listener.onComplete(json));
        } catch (JSONException e) {
            main.post(() -> listener.onError(new UiError()));
        }
    }

    public void logout(Context context) {
    }
}
