package com.asyx.jdsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * Stand-in for the ASGame SDK (outside code, not available here). Loading finishes; login needs the
 * cp id, game id and app key and answers with a player made from them; pay is a billing service and
 * answers unpaid; the exit dialog answers with the player's choice.
 */
public class ASGameSDK {

    public static void loadGame(Activity activity, LoadingListener listener) {
        listener.loadingFinsh();
    }

    public static void login(String cpId, String gameId, String appKey, Activity activity, LoginResultListener listener) {
        if (TextUtils.isEmpty(cpId) || TextUtils.isEmpty(gameId) || TextUtils.isEmpty(appKey)) {
            listener.loginFail();
            return;
        }
        String playerId = cpId + "_" + Math.abs((gameId + appKey).hashCode() % 100000);
        listener.loginSuccess(playerId, Integer.toHexString((playerId + System.currentTimeMillis()).hashCode()));
    }

    public static void pay(String cpId, String gameId, String appKey, String playerId, String token, String yuan,
                           String productName, String appName, String extra, String serverName, String callBackInfo,
                           Activity activity, PayResultListener listener) {
        listener.payFail();
    }

    public static void exitGame(Activity activity, final ExitGameListener listener) {
        new AlertDialog.Builder(activity).setTitle("ASGame").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> listener.exitGameSuccess())
                .setNegativeButton("继续游戏", (dialog, which) -> listener.exitGameFail()).show();
    }
}
