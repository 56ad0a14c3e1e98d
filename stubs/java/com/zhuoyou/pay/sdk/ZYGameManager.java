package com.zhuoyou.pay.sdk;

import android.app.Activity;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

/**
 * Stand-in for the Zhuoyou pay SDK (outside code, not available here): init succeeds; pay is a
 * billing service and answers unpaid with the order id.
 */
public class ZYGameManager {

    public static void init(Activity activity, ZYInitListener listener) {
        listener.iniSuccess();
    }

    public static void pay(PayParams params, Activity activity, ZYRechargeListener listener) {
        listener.fail(params, params.orderId);
    }
}
