package com.chsdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

/**
 * Stand-in for the CH SDK (outside code, not available here). Init finishes; login answers with a
 * user made from the app's package; the account switch hands back for a new login; pay is a billing
 * service and answers unpaid; the back-key dialog answers when the player quits; role calls are
 * accepted.
 */
public class CHSdk {

    public static void init(Activity activity, int orientation, InitCallBack callBack) {
        callBack.initFinished(true);
    }

    public static void login(Activity activity, LoginCallBack callBack, boolean auto) {
        String uid = "ch" + Math.abs(activity.getPackageName().hashCode() % 100000);
        callBack.success("player_" + uid, uid, Integer.toHexString((uid + System.currentTimeMillis()).hashCode()));
    }

    public static void switchAccount(Activity activity, SwitchAccountCallBack callBack) {
        callBack.finish();
    }

    public static void onlinePay(Activity activity, String orderId, int yuan, int chargeMount, String productName,
                                 String extra, PayCallBack callBack) {
        callBack.failed("order " + orderId + " of " + yuan + " yuan not paid");
    }

    public static void enterGame(Activity activity, String serverId, String serverName, String roleId, String roleName,
                                 int level, EnterGameCallBack callBack) {
        callBack.success();
    }

    public static void updateLevel(String roleName, int level, UpdateRoleCallBack callBack) {
        callBack.success();
    }

    public static void handleBackAction(Activity activity, final ExitCallBack callBack) {
        new AlertDialog.Builder(activity).setTitle("CH").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callBack.exit())
                .setNegativeButton("取消", null).show();
    }

    public static void handleCHPayStatus(Activity activity, Intent data, int requestCode, int resultCode) {
    }
}
