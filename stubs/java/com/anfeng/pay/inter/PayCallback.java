package com.anfeng.pay.inter;

/** Stand-in for the AnFeng SDK's pay callback (com.anfeng.pay). */
public interface PayCallback {

    void onPaySuccess(String orderId);

    void onPayFailure(String orderId);

    void onPayCancel();
}
