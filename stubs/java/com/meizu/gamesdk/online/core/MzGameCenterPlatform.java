package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

/**
 * Stand-in for the Meizu game center (com.meizu.gamesdk), a sign-in and billing service that
 * can't be had here. Login answers 0 with an account made from the app id given to init; logout
 * answers the listener it is given; pay answers unpaid (1) with the order back; the exit dialog
 * answers 1 to leave and 2 to stay.
 */
public class MzGameCenterPlatform {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appId;

    public static void init(Activity activity, String id, String appKey) {
        appId = id;
    }

    public static void login(Activity activity, MzLoginListener listener) {
        String uid = "mz" + appId;
        MzAccountInfo account = new MzAccountInfo(uid, uid + "_name", Integer.toHexString((appId + uid).hashCode()));
        main.post(() -> listener.onLoginResult(0, account, "login"));
    }

    public static void logout(Activity activity, MzLoginListener listener) {
        main.post(() -> listener.onLoginResult(0, null, "logout"));
    }

    public static void payOnline(Activity activity, Bundle buyInfo, MzPayListener listener) {
        main.post(() -> listener.onPayResult(1, buyInfo, "unpaid"));
    }

    public static void exitSDK(Activity activity, MzExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.callback(1, "exit"))
                .setNegativeButton("继续游戏", (d, w) -> listener.callback(2, "stay")).show();
    }
}
