package com.game.sdk.domain;

/** Stand-in for the Yuewan SDK's pay listener (com.game.sdk). */
public interface OnPaymentListener {

    void paymentSuccess(PaymentCallbackInfo info);

    void paymentError(PaymentErrorMsg msg);
}
