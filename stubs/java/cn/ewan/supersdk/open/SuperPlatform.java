package cn.ewan.supersdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Ewan super SDK (cn.ewan.supersdk.open), a sign-in and billing service that
 * can't be had here. init succeeds when given its keys; login and account switch answer through
 * the login listener with a user made from the app id; pay answers unpaid; the exit dialog
 * answers through the logout listener when the player leaves.
 */
public class SuperPlatform {
    private static final SuperPlatform instance = new SuperPlatform();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;
    private SuperLoginListener loginListener;
    private int logins;

    public static SuperPlatform getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId, String signKey, SuperInitListener listener) {
        this.appId = appId;
        boolean keys = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(signKey);
        main.post(() -> {
            if (keys) {
                listener.onSuccess();
            } else {
                listener.onFail("missing app id or sign key");
            }
        });
    }

    /** Gets the results of login and of account switches. */
    public void setLoginListener(SuperLoginListener listener) {
        loginListener = listener;
    }

    public void login(Activity activity) {
        SuperLogin login = user();
        main.post(() -> loginListener.onLoginSuccess(login));
    }

    /** Logs another account in: each switch gives the next user of this app. */
    public void switchAccount(Activity activity) {
        logins++;
        SuperLogin login = user();
        main.post(() -> loginListener.onSwitchAccountSuccess(login));
    }

    private SuperLogin user() {
        String openid = "ew" + appId + (logins == 0 ? "" : "_" + logins);
        return new SuperLogin(openid, openid + "_name", Integer.toHexString(openid.hashCode()));
    }

    public void pay(Activity activity, float price, String productName, String customInfo, SuperPayListener listener) {
        main.post(() -> listener.onFail("unpaid"));
    }

    /** The SDK's exit dialog: leaving tells the logout listener, staying says nothing. */
    public void logout(Activity activity, SuperLogoutListener listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.onGameExit())
                .setNegativeButton("继续游戏", null).show();
    }

    /** Called as the game quits; nothing is held to release. */
    public void exit(Activity activity) {
    }
}
