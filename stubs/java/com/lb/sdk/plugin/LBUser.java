package com.lb.sdk.plugin;

import android.app.AlertDialog;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

/**
 * Stand-in for the LB SDK's user plugin (outside code, not available here): login answers code 1
 * with a user made from the app's package; the exit dialog answers with the player's choice (1
 * quit, 0 stay).
 */
public class LBUser {

    private static final LBUser INSTANCE = new LBUser();

    public static LBUser getInstance() {
        return INSTANCE;
    }

    public void login() {
        LBSDK sdk = LBSDK.getInstance();
        String name = "lb" + Math.abs(sdk.activity.getPackageName().hashCode() % 100000);
        sdk.listener.onLoginResult(new LoginResult(1, name, System.currentTimeMillis() / 1000 + ""));
    }

    public boolean isSupport(String function) {
        return "exit".equals(function);
    }

    public void exit() {
        final LBSDK sdk = LBSDK.getInstance();
        new AlertDialog.Builder(sdk.activity).setTitle("LB").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> sdk.listener.onExit(new Response(1)))
                .setNegativeButton("继续游戏", (dialog, which) -> sdk.listener.onExit(new Response(0))).show();
    }
}
