package com.ss.android.game.sdk;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.login.sdk.LogoutCallback;
import com.ss.android.login.sdk.StatusCallback;
import com.ss.android.sdk.pay.PayRequestData;
import com.ss.android.sdk.pay.SSPayCallback;

/**
 * Stand-in for the Toutiao game SDK (outside code, not available here). Init takes the app id and
 * keys; login answers with a user made from the app id (an exception before init); logout
 * answers done; pay is a billing service and answers unpaid; lifecycle calls are accepted.
 */
public class SsGameApi {

    private static String appId;

    public static void init(Activity activity, String appId, String publicKey, String privateKey) {
        SsGameApi.appId = appId;
    }

    public static void tryLogin(Activity activity, int type, StatusCallback callback) {
        if (appId == null) {
            callback.onException(new IllegalStateException("not initialised"));
            return;
        }
        long uid = 10000000L + Math.abs(appId.hashCode() % 1000000);
        callback.onSuccess(Long.toHexString((uid + "-" + System.currentTimeMillis()).hashCode()), uid);
    }

    public static void tryLogout(LogoutCallback callback, boolean clear) {
        callback.onSuccess(true);
    }

    public static void tryPay(Activity activity, PayRequestData data, SSPayCallback callback) {
        callback.onPayResult(1, "order " + data.orderId + " of " + data.fen + " fen not paid");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
