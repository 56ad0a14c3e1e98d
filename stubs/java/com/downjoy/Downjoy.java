package com.downjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Downjoy (dangle) channel SDK (com.downjoy), a sign-in and billing service that
 * can't be had here. The instance exists once made with its keys, and says so through the init
 * listener; login answers code 2000 with a user made from the app id; pay answers unpaid (2001);
 * the exit dialog answers 2000 to leave and 2002 to stay.
 */
public class Downjoy {
    public static final int SUCCESS = 2000;
    public static final int FAILURE = 2001;
    public static final int CANCEL = 2002;
    private static Downjoy instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appId;

    private Downjoy(String appId) {
        this.appId = appId;
    }

    /** Null until made with its keys. */
    public static Downjoy getInstance() {
        return instance;
    }

    public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum,
            String appKey, InitListener listener) {
        if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return null;
        }
        instance = new Downjoy(appId);
        instance.main.post(listener::onInitComplete);
        return instance;
    }

    public void setInitLocation(int location) {
    }

    public void showDownjoyIconAfterLogined(boolean show) {
    }

    public void setLogoutListener(LogoutListener listener) {
    }

    public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
        String umid = "dj" + appId;
        main.post(() -> listener.callback(SUCCESS, new LoginInfo(umid, umid + "_name", Integer.toHexString(umid.hashCode()))));
    }

    public void openPaymentDialog(Activity activity, float price, String productName, String desc, String orderId,
            String serverName, String roleName, CallbackListener<String> listener) {
        main.post(() -> listener.callback(FAILURE, orderId));
    }

    public void openExitDialog(Activity activity, CallbackListener<String> listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.callback(SUCCESS, "exit"))
                .setNegativeButton("继续游戏", (d, w) -> listener.callback(CANCEL, "stay")).show();
    }

    public void resume(Activity activity) {
    }

    public void pause() {
    }

    public void destroy() {
        instance = null;
    }
}
