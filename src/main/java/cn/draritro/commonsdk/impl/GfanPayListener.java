/*
 * Maps the Gfan pay status onto the channel's callback: success reports 0, a user cancel or a
 * failure both report -2, and any other status reports nothing.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;

class GfanPayListener implements GfanPay.Listener {

	final GfanChannel channel;

	GfanPayListener(GfanChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onComplete(GfanPayResult r) {
		switch (r.getStatusCode()) {
		case Success:
			Logger.d("支付成功");
			channel.callback.onPayFinish(0);
			break;
		case UserBreak:
			Logger.d("支付取消");
			channel.callback.onPayFinish(-2);
			break;
		case Fail:
			Logger.d("支付失败");
			channel.callback.onPayFinish(-2);
			break;
		default:
			break;
		}
	}
}
