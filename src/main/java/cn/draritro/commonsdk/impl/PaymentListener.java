/*
 * Turns Muzhi payment events into ImplCallback.onPayFinish codes: a cancelled payment reports -2
 * and a finished payment reports 0.
 */
package cn.draritro.commonsdk.impl;

import zty.sdk.listener.GameSDKPaymentListener;

class PaymentListener implements GameSDKPaymentListener {
    final MuzhiSdkImpl sdk;

    PaymentListener(MuzhiSdkImpl sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onPayCancelled() {
        sdk.implCallback.onPayFinish(-2);
    }

    @Override
    public void onPayFinished(int result) {
        sdk.implCallback.onPayFinish(0);
    }
}
