package com.game.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentErrorMsg;

/**
 * Stand-in for the Yuewan channel SDK (com.game.sdk), a sign-in and billing service that can't be
 * had here. Login answers through the listener with a user made from the app's package; pay
 * answers unpaid. Results come on the main thread, as the SDK's own views give them.
 */
public class YTSDKManager {
    private static YTSDKManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static YTSDKManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new YTSDKManager();
        }
        return instance;
    }

    public void setIsPortrait(byte portrait) {
    }

    public void showLogin(Activity activity, boolean autoLogin, OnLoginListener listener) {
        LogincallBack back = new LogincallBack();
        back.username = "yt" + Math.abs(activity.getPackageName().hashCode());
        back.logintime = String.valueOf(System.currentTimeMillis() / 1000);
        back.sign = Integer.toHexString((back.username + back.logintime).hashCode());
        main.post(() -> listener.loginSuccess(back));
    }

    public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
            String desc, String callbackInfo, OnPaymentListener listener) {
        main.post(() -> listener.paymentError(new PaymentErrorMsg()));
    }

    public void showFloatView() {
    }

    public void removeFloatView() {
    }

    public void recycle() {
    }
}
