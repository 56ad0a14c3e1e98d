/*
 * Maps Downjoy payment results to gameCallback.onPayFinish for DangleImpl.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.CallbackListener;

//联运SDK支付回调接口
class DownjoyPayListener implements CallbackListener<String> {
    final DangleImpl owner;

    DownjoyPayListener(DangleImpl owner) {
        this.owner = owner;
    }

    void handlePayResult(int responseCode, String orderid) {
        // 2000 maps to 0, while 2001 and 2002 both map to -2; other codes report nothing, and the
        // orderid argument is not used.
        if (responseCode == 2000)
            owner.gameCallback.onPayFinish(0);
        else if (responseCode == 2001)
            owner.gameCallback.onPayFinish(-2);
        else if (responseCode == 2002)
            owner.gameCallback.onPayFinish(-2);
    }

    @Override
    public void callback(int responseCode, String orderid) {
        handlePayResult(responseCode, orderid);
    }

}
