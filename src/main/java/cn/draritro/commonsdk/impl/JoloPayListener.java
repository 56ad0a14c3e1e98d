/*
 * Maps the payment result Intent to callback.onPayFinish on JoloImpl: 0 only for RESULT_OK with a
 * non-null Intent and a non-empty pay_resp_order, -2 otherwise.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jolo.jolopay.JoloPay;

class JoloPayListener implements JoloPay.onPayResult {


    final JoloImpl owner;

    JoloPayListener(JoloImpl joloImpl) {
        owner = joloImpl;
    }

    @Override
    public void onPay(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String payRespOrder = data.getStringExtra("pay_resp_order");
            String payRespSign = data.getStringExtra("pay_resp_sign");
            // A missing pay_resp_order counts as failure even when the result code is RESULT_OK.
            if (!TextUtils.isEmpty(payRespOrder)) {
                owner.callback.onPayFinish(0);
            } else {
                owner.callback.onPayFinish(-2);
            }
        } else {
            owner.callback.onPayFinish(-2);
        }
    }

}
