package com.xmwsdk.control;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xmwsdk.inface.XmwIDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the XMW SDK's entry point (outside code, not available here). Init needs the app
 * id; login answers with an authorization code made from it (99 when there is none, as a cancel);
 * pay is a billing service and answers unpaid (99); the access token the server gives is kept.
 */
public class XmwMatrix {

    private static String appId;
    private static String token;

    public static boolean xmw_init(Activity activity, String appId) {
        XmwMatrix.appId = appId;
        return !TextUtils.isEmpty(appId);
    }

    public static void xmw_login(Activity activity, XmwIDispatcherCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.onFinished(99, "");
            return;
        }
        callback.onFinished(0, "{\"authorization_code\":\"" + Integer.toHexString(appId.hashCode()) + "\"}");
    }

    public static void xmw_logout(Activity activity) {
        token = null;
    }

    public static void xmw_pay(Activity activity, String orderId, int yuan, String productName, XmwIDispatcherCallback callback) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("order_id", orderId).put("amount", yuan).put("paid", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onFinished(99, answer.toString());
    }

    public static void xmw_settoken(Context context, String accessToken) {
        token = accessToken;
    }
}
