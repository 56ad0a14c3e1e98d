package net.ouwan.umipay.android.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Umipay SDK (net.ouwan.umipay.android.api), a sign-in and billing service that
 * can't be had here. init answers 0 when given the app id and secret and keeps the account
 * listener, which the login view answers with a user made from the app id; pay answers unpaid
 * (1); the exit dialog answers 4 to leave and 5 to stay.
 */
public class UmipaySDKManager {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static GameParamInfo params;
    private static AccountCallbackListener accountListener;

    public static void initSDK(Activity activity, GameParamInfo info, InitCallbackListener initListener,
            AccountCallbackListener account) {
        params = info;
        accountListener = account;
        boolean keys = !TextUtils.isEmpty(info.getAppId()) && !TextUtils.isEmpty(info.getAppSecret());
        main.post(() -> initListener.onSdkInitFinished(keys ? 0 : 1, keys ? "" : "missing app id or secret"));
    }

    public static void showLoginView(Activity activity) {
        String openId = "umi" + params.getAppId();
        long time = System.currentTimeMillis() / 1000;
        GameUserInfo user = new GameUserInfo(openId, time, Integer.toHexString((openId + time + params.getAppSecret()).hashCode()));
        main.post(() -> accountListener.onLogin(0, user));
    }

    public static void showPayView(Activity activity, UmipaymentInfo info, PayCallbackListener listener) {
        main.post(() -> listener.onPay(1));
    }

    public static void exitSDK(Activity activity, ExitDialogCallbackListener listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.onExit(4))
                .setNegativeButton("继续游戏", (d, w) -> listener.onExit(5)).show();
    }

    public static void setGameRolerInfo(Activity activity, int roleCreated, GameRolerInfo info) {
    }
}
