/*
 * Maps the Toutiao payment code to the channel callback: 0 stays 0, every other code becomes -2,
 * and msg is dropped.
 */
package cn.draritro.commonsdk.impl;

import com.ss.android.sdk.pay.SSPayCallback;

class ToutiaoPayCallback implements SSPayCallback {
    final ToutiaoChannel channel;

    ToutiaoPayCallback(ToutiaoChannel channel){
        this.channel = channel;
    }


    @Override
    public void onPayResult(int code, String msg) {
        if (code == 0){
            channel.callback.onPayFinish(0);
        } else {
            channel.callback.onPayFinish(-2);
        }
    }
}
