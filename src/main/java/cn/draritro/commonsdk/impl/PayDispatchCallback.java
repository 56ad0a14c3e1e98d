/*
 * Maps Xmw pay results onto implCallback.onPayFinish: code 99 gives -2 and code 0 gives 0, while
 * code 1 or any other code reports nothing.
 */
package cn.draritro.commonsdk.impl;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class PayDispatchCallback implements XmwIDispatcherCallback {
    final XmwChannel sdk;

    PayDispatchCallback(XmwChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFinished(int code, String data) {
        if (code == 99) {
            sdk.implCallback.onPayFinish(-2);
        } else if (code == 1) {
            // payment failure is not reported
        } else if (code == 0) {
            sdk.implCallback.onPayFinish(0);
        }
    }
}
