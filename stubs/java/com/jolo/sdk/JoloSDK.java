package com.jolo.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;

/**
 * Stand-in for the Jolo SDK (com.jolo.sdk), a sign-in and billing service that can't be had here.
 * logoff ends the session and opens the account page, which answers through the account callback
 * with a user made from the game code; pay answers unpaid (canceled, no order back).
 */
public class JoloSDK {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String gameCode;
    private static Jolo.onAccountResult accountResult;
    private static JoloPay.onPayResult payResult;

    public static void initJoloSDK(Activity activity, String code) {
        gameCode = code;
    }

    public static void initCallBack(Jolo.onAccountResult account, JoloPay.onPayResult pay) {
        accountResult = account;
        payResult = pay;
    }

    public static void logoff(Activity activity) {
        String userId = "jl" + Math.abs(gameCode.hashCode());
        String session = Integer.toHexString((gameCode + userId).hashCode());
        Intent data = new Intent().putExtra("user_name", userId + "_name").putExtra("user_id", userId)
                .putExtra("user_session", session).putExtra("game_signature", Integer.toHexString(session.hashCode()))
                .putExtra("signature_string", gameCode + "|" + userId + "|" + session);
        main.post(() -> accountResult.onAccount(Activity.RESULT_OK, data));
    }

    public static void startPay(Activity activity, String order, String sign) {
        main.post(() -> payResult.onPay(Activity.RESULT_CANCELED, null));
    }

    public static void releaseJoloSDK() {
    }
}
