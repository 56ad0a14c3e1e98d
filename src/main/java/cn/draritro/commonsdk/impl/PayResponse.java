/*
 * Maps Baidu payment results onto ImplCallback.onPayFinish: 0 for success and -2 for failure,
 * cancel, or an order submitted with an unknown result.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

/**
 * 支付结果的回调处理
 *
 */
class PayResponse implements IResponse<PayOrderInfo> {

    final BaiduChannel sdk;

	/**
	 * 构造函数
	 *
	 */
	PayResponse(BaiduChannel channel) {
        sdk = channel;
	}

	/**
	 * 支付结果处理
	 *
	 */
	private void handlePayResult(int resultCode, String resultDesc,
			PayOrderInfo data) {

		// tips only feeds the log line at the end; an unlisted result code leaves it empty and
		// sends no payment callback.
		String tips = "";
		switch (resultCode) {

		// 支付成功
		case 0:
			tips = "支付成功:" + resultDesc;
            sdk.implCallback.onPayFinish(0);
			break;
		// 支付失败
		case -31:
			tips = "支付失败：" + resultDesc;
            sdk.implCallback.onPayFinish(-2);
			break;
		// 取消支付
		case -30:
			tips = "取消支付";
            sdk.implCallback.onPayFinish(-2);
			break;
		// 订单已经提交，支付结果未知
		case -32:
			tips = "订单已经提交，支付结果未知";
            // An unknown outcome is reported the same as a failure.
            sdk.implCallback.onPayFinish(-2);
			break;
		default:
			break;
		}
        Logger.d( "支付结果--" + tips);
	}

	@Override
	public void onResponse(int resultCode, String resultDesc,
			PayOrderInfo extraData) {
		handlePayResult(resultCode, resultDesc, extraData);
	}
}
