/*
 * Handler on the given looper that casts each message's obj to String and passes it to
 * InitCallBackListener.onResult, skipping it when no listener was given.
 */
package cn.draritro.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResultHandler extends Handler {
    ResultHandler(SdkApiClient sdkApiClient, Looper mainLooper, InitCallBackListener initCallBackListener) {
        super(mainLooper);
        this.client = sdkApiClient;
        this.listener = initCallBackListener;
    }

    final SdkApiClient client;
    final InitCallBackListener listener;

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        String result = (String) msg.obj;
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
