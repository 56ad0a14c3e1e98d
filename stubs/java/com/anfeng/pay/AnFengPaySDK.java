package com.anfeng.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anfeng.pay.inter.LoginCallback;
import com.anfeng.pay.inter.LogoutCallback;
import com.anfeng.pay.inter.PayCallback;

/**
 * Stand-in for the AnFeng channel SDK (com.anfeng.pay), a sign-in and billing service that can't
 * be had here. init takes the app id and key; login answers with a user made from the app id; pay
 * answers unpaid; the exit dialog answers through the logout callback when the player leaves.
 */
public class AnFengPaySDK {
    private static final AnFengPaySDK instance = new AnFengPaySDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;
    private LogoutCallback logoutCallback;

    public static AnFengPaySDK getInstance() {
        return instance;
    }

    /** True when the keys are given. */
    public boolean init(Activity activity, String appId, String appKey) {
        this.appId = appId;
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
    }

    public void setLogoutCallback(LogoutCallback callback) {
        logoutCallback = callback;
    }

    public void login(Activity activity, LoginCallback callback) {
        String uid = "af" + appId;
        main.post(() -> callback.onLoginSuccess(uid, Integer.toHexString(uid.hashCode()), uid + "_name"));
    }

    public void pay(Activity activity, String orderId, float price, String productName, String ext, PayCallback callback) {
        main.post(() -> callback.onPayFailure(orderId));
    }

    /** The SDK's exit dialog: leaving logs out through the logout callback, staying says nothing. */
    public void exit(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> logoutCallback.onLogout())
                .setNegativeButton("继续游戏", null).show();
    }

    public void setRoleData(Activity activity, String roleId, String roleName, String level, String serverId, String serverName) {
    }

    public void addFloatBall(Activity activity) {
    }

    public void removeFloatBall(Activity activity) {
    }
}
