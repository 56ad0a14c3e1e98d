package com.pptv.vassdk.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.pptv.vassdk.agent.listener.ExitDialogListener;
import com.pptv.vassdk.agent.listener.LoginListener;
import com.pptv.vassdk.agent.listener.PayListener;
import com.pptv.vassdk.agent.model.LoginResult;
import com.pptv.vassdk.agent.model.PayResult;

/**
 * Stand-in for the PPTV game agent (com.pptv.vassdk.agent), a sign-in and billing service that
 * can't be had here. Login answers with a user made from the app id given to init; pay answers
 * unpaid for the order given; the exit dialog answers with the player's choice.
 */
public class PptvVasAgent {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appId;

    public static void init(Activity activity, String id, boolean landscape) {
        appId = id;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void startLoginActivity(Activity activity, LoginListener listener) {
        int userId = Math.abs((appId + activity.getPackageName()).hashCode());
        main.post(() -> listener.onLoginSuccess(new LoginResult(userId, "pptv" + userId)));
    }

    public static void startPayActivity(Activity activity, String serverId, String roleId, String priceMsg, int type,
            String amount, String productName, String orderId, PayListener listener) {
        main.post(() -> listener.onPayFail(new PayResult()));
    }

    public static void onExit(Activity activity, ExitDialogListener listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.onExit())
                .setNegativeButton("继续游戏", (d, w) -> listener.onContinue()).show();
    }

    public static void showFloatingView(Activity activity) {
    }

    public static void releseFloatViewWindow() {
    }

    public static void statisticCreateRole(Activity activity) {
    }

    public static void statisticEnterGame(Activity activity) {
    }
}
