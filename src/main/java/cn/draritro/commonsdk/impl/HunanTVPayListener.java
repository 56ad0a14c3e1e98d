/*
 * Relays one payment's outcome to the channel's callback: success reports 0, while cancel and
 * failure both report -2. The failure code, the message and the OrderInfo are not passed on.
 */
package cn.draritro.commonsdk.impl;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

class HunanTVPayListener implements PayCallBack {
    final HunanTVChannel channel;

    HunanTVPayListener(HunanTVChannel channel) {
        this.channel = channel;
    }

    @Override
    public void cancel() {
        channel.callback.onPayFinish(-2);
    }

    @Override
    public void payFailed(int code, String message) {

        channel.callback.onPayFinish(-2);
    }

    @Override
    public void paySuccess(OrderInfo orderInfo) {
        channel.callback.onPayFinish(0);
    }
}
