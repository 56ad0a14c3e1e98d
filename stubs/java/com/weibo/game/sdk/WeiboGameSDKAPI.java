package com.weibo.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

/**
 * Stand-in for the Weibo game SDK (outside code, not available here). Login answers 1 with a user
 * made from the app's package; pay is a billing service and answers unpaid (2); the exit dialog
 * answers with the player's choice (1 quit, 3 stay).
 */
public class WeiboGameSDKAPI {

    public static void init(Activity activity) {
    }

    public static void login(Activity activity, SinaGameCallBack callBack) {
        String id = "weibo" + Math.abs(activity.getPackageName().hashCode() % 100000);
        callBack.onResult(1, new SinaUser(id, "player_" + id, Integer.toHexString((id + System.currentTimeMillis()).hashCode())));
    }

    public static void logout(Activity activity) {
    }

    public static void pay(Activity activity, int fen, String productName, String description, String extra,
                           SinaGameCallBack callBack) {
        callBack.onResult(2, "not paid: " + fen + " fen");
    }

    public static void exit(Activity activity, final SinaGameCallBack callBack) {
        new AlertDialog.Builder(activity).setTitle("微博游戏").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callBack.onResult(1, null))
                .setNegativeButton("继续游戏", (dialog, which) -> callBack.onResult(3, null)).show();
    }
}
