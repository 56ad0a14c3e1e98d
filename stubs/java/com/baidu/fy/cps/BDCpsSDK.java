package com.baidu.fy.cps;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Baidu CPS statistics SDK (outside code, not available here). Init keeps the app
 * id and key; the tag id names this install's promotion channel and is made from them ("" before
 * init); the promotion answers with that tag; login, order and pay tags are accepted.
 */
public class BDCpsSDK {

    private static BDCpsSettings settings;

    public static void initSdk(Activity activity, BDCpsSettings settings) {
        BDCpsSDK.settings = settings;
    }

    public static String getTagID(Context context) {
        return settings == null ? "" : "bd" + settings.appId + "_" + Math.abs(String.valueOf(settings.appKey).hashCode() % 1000);
    }

    public static void cpsPromotion(Activity activity, ICallback callback) {
        callback.onExecuted(activity, settings == null ? 1 : 0, getTagID(activity));
    }

    public static void loginTag(Activity activity, AccountInfo accountInfo) {
    }

    public static void createOrderTag(Activity activity, String userId, OrderInfo orderInfo) {
    }

    public static void paySuccessTag(Activity activity, String userId, OrderInfo orderInfo) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
