package com.zhangyue.pay;

import android.app.Activity;

/**
 * Stand-in for the Zhangyue (iReader) pay service (outside code, not available here): a billing
 * service that answers unpaid through the listener's error.
 */
public class ZYPay {

    public static void pay(Activity activity, String orderId, int yuan, String productName, PayListener listener) {
        listener.onPayError(1, "order " + orderId + " of " + yuan + " yuan not paid");
    }
}
