/*
 * Relays a payment listener's outcome to YuewanImpl's callback, reporting onPayFinish(-2) on a
 * payment error and onPayFinish(0) on success, with no further inspection of either argument.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ImplCallback;

import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallbackInfo;
import com.game.sdk.domain.PaymentErrorMsg;

class PaymentResultListener implements OnPaymentListener {
	final YuewanImpl impl;

	PaymentResultListener(YuewanImpl yuewaniml) {
		impl = yuewaniml;
	}

	public void paymentError(PaymentErrorMsg paymenterrormsg) {
		impl.callback.onPayFinish(-2);
	}

	public void paymentSuccess(PaymentCallbackInfo paymentcallbackinfo) {
		impl.callback.onPayFinish(0);
	}
}
