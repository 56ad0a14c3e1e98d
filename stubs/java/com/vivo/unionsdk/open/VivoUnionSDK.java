package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vivo union SDK (com.vivo.unionsdk.open), a sign-in and billing service that
 * can't be had here. Login answers with a user made from the app id given to initSdk; pay answers
 * unpaid for the order given; the exit dialog answers with the player's choice.
 */
public class VivoUnionSDK {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appId;

    public static void initSdk(Context context, String id, boolean debug) {
        appId = id;
    }

    public static void login(Activity activity, VivoAccountCallback callback) {
        String openId = Integer.toHexString((appId + activity.getPackageName()).hashCode());
        main.post(() -> callback.onLogin("vivo" + openId, openId, Integer.toHexString(openId.hashCode())));
    }

    /** orderNumber and accessKey come from the game's server, which made the vivo order. */
    public static void pay(Activity activity, String orderNumber, String accessKey, String productName, String amount,
            VivoPayCallback callback) {
        main.post(() -> callback.onVivoPayResult(orderNumber, false, "unpaid"));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> callback.onExitConfirm())
                .setNegativeButton("继续游戏", (d, w) -> callback.onExitCancel()).show();
    }

    public static void reportRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
    }
}
