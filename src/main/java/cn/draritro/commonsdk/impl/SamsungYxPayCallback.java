/*
 * Maps an IAppPay payment result for SamsungYxChannelImpl onto the common onPayFinish. It reports
 * 0 only when resultCode is 0 and checkPayResult accepts signvalue with payKey; every other case
 * reports -2.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import java.util.Map;

class SamsungYxPayCallback implements IPayResultCallback {
	final SamsungYxChannelImpl channel;

	SamsungYxPayCallback(SamsungYxChannelImpl channel) {
		this.channel = channel;
	}

	@Override
	public void onPayResult(int resultCode, String signvalue,
	                        String resultInfo, Map<String, String> data) {
		Logger.d("onPayResult resultCode = " + resultCode);
		// resultCode 0 is checked with payKey below. Any other code is an unfinished payment (-2).
		switch (resultCode) {
			case 0:
				// payKey is read at call time, so it holds whatever init last stored; the data map
				// is never read.
				boolean payState = IAppPayOrderUtils.checkPayResult(signvalue, channel.payKey);
				if (payState) {
					// 支付成功
					channel.callback.onPayFinish(0);
				} else {
					// 验签失败
					channel.callback.onPayFinish(-2);
				}
				break;
			default:
				channel.callback.onPayFinish(-2);
				break;
		}

		// This log runs after the callback, for every result code.
		Logger.d("requestCode:" + resultCode + ",signvalue:" + signvalue + ",resultInfo:" + resultInfo);
	}
}
