package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.platformsdk.PayOrderInfo;

/**
 * Stand-in for the Baidu game SDK (com.baidu.gamesdk), a sign-in and billing service that can't be
 * had here. init answers 0 when given its keys; login and account change answer 0 with a user
 * made from the app id; pay answers unpaid (-31); the exit dialog calls onGameExit when the player
 * leaves.
 */
public class BDGameSDK {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static int appId;
    private static String loginUid;
    private static int logins;

    public static void init(Activity activity, int id, String appKey, IResponse<Void> response) {
        appId = id;
        int code = id != 0 && !TextUtils.isEmpty(appKey) ? 0 : -10;
        main.post(() -> response.onResponse(code, code == 0 ? "init ok" : "missing keys", null));
    }

    /** Kept for a session the SDK ends; none ends here. */
    public static void setSessionInvalidListener(IResponse<Void> response) {
    }

    public static void login(IResponse<Void> response) {
        loginUid = "bd" + appId + (logins == 0 ? "" : "_" + logins);
        main.post(() -> response.onResponse(0, "login ok", null));
    }

    /** Another account: each change gives the next user of this app. */
    public static void switchAccount(IResponse<Void> response) {
        logins++;
        login(response);
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return loginUid == null ? null : Integer.toHexString((appId + loginUid).hashCode());
    }

    public static void pay(String orderId, long amount, String productName, IResponse<PayOrderInfo> response) {
        main.post(() -> response.onResponse(-31, "unpaid", new PayOrderInfo()));
    }

    public static void exit(Activity activity, OnGameExitListener listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.onGameExit())
                .setNegativeButton("继续游戏", null).show();
    }

    public static void getAnnouncementInfo(Activity activity) {
    }

    public static void showFloatView(Activity activity) {
    }

    public static void closeFloatView(Activity activity) {
    }
}
