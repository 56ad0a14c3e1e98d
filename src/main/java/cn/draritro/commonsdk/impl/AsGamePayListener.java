/*
 * Maps the SDK payment result to the owner's callback.onPayFinish codes: 0 on success, -2 on
 * failure.
 */
package cn.draritro.commonsdk.impl;

import com.asyx.jdsdk.PayResultListener;

class AsGamePayListener implements PayResultListener {

    final AsGameImpl owner;

    AsGamePayListener(AsGameImpl as) {
        owner = as;
    }

    @Override
    public void payFail() {
        owner.callback.onPayFinish(-2);
    }

    @Override
    public void paySuccess() {
        owner.callback.onPayFinish(0);
    }

}
