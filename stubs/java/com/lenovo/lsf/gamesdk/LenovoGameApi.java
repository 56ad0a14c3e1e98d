package com.lenovo.lsf.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Lenovo game SDK (com.lenovo.lsf.gamesdk), a sign-in and billing service that
 * can't be had here. Auto login answers true with a token made from the app id; pay answers
 * unpaid (1003) for the order given; the quit dialog answers true to leave and false to stay.
 */
public class LenovoGameApi {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appId;

    public static void doInit(Activity activity, String id) {
        appId = id;
    }

    public static void doAutoLogin(Activity activity, IAuthResult result) {
        String token = "lpsust" + Integer.toHexString((appId + activity.getPackageName()).hashCode());
        main.post(() -> result.onFinished(true, token));
    }

    public static void doPay(Activity activity, String appKey, GamePayRequest request, IPayResult result) {
        main.post(() -> result.onPayResult(1003, String.valueOf(request.getParam("exorderno")), ""));
    }

    public static void doQuit(Activity activity, IAuthResult result) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> result.onFinished(true, "quit"))
                .setNegativeButton("继续游戏", (d, w) -> result.onFinished(false, "stay")).show();
    }
}
