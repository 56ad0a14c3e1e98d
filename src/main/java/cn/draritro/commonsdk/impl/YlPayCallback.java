/*
 * Maps YL payment outcomes onto implCallback.onPayFinish. Only success gives 0, while cancel, a
 * pending check and failure all give -2, so callers cannot tell those three apart by code. Each
 * outcome also prints a line to standard output.
 */
package cn.draritro.commonsdk.impl;

import com.ylwl.supersdk.callback.YLPayCallBack;

class YlPayCallback implements YLPayCallBack {
    final YlChannelImpl channel;
    YlPayCallback(YlChannelImpl channel){
        this.channel=channel;
    }
    @Override
    public void onPayCancel() {
        System.out.println("退出支付");
        channel.implCallback.onPayFinish(-2);
    }

    @Override
    public void onPayChecking() {
        System.out.println("支付检查中");
        channel.implCallback.onPayFinish(-2);
    }
    @Override
    public void onPayFailed() {
        System.out.println("支付失败");
        channel.implCallback.onPayFinish(-2);
    }
    @Override
    public void onPaySuccess() {
        System.out.println("支付成功");
        channel.implCallback.onPayFinish(0);
    }
}
