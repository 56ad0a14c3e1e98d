package com.mappn.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

/**
 * Stand-in for the Gfan SDK (com.mappn.sdk), a sign-in and billing service that can't be had
 * here. init completes at once; login answers a common login for a user made from the app's
 * package; pay answers unpaid (Fail).
 */
public class Gfan {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void init(Activity activity, InitControl.Listener listener) {
        main.post(listener::onComplete);
    }

    public static void login(Activity activity, LoginControl.Listener listener) {
        String userId = String.valueOf(Math.abs(activity.getPackageName().hashCode()));
        LoginResult result = new LoginResult(LoginResult.LoginType.Common, userId, "gfan" + userId,
                Integer.toHexString(userId.hashCode()));
        main.post(() -> listener.onComplete(result));
    }

    public static void pay(Activity activity, String orderId, int money, String name, String desc, Object extra,
            GfanPay.Listener listener) {
        main.post(() -> listener.onComplete(new GfanPayResult(GfanPayResult.StatusCode.Fail)));
    }
}
