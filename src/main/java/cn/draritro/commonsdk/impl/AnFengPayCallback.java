/*
 * Maps payment results to the adapter's onPayFinish codes: 0 on success, -2 for both failure and
 * cancel. The order id is not passed on.
 */
package cn.draritro.commonsdk.impl;

import com.anfeng.pay.inter.PayCallback;

class AnFengPayCallback implements PayCallback {

	private final AnFengAdapter adapter;

	AnFengPayCallback(AnFengAdapter adapter) {
		this.adapter = adapter;
	}

	public void onPaySuccess(String pOrderId) {
		adapter.callback.onPayFinish(0);
	}

	public void onPayFailure(String pOrderId) {
		adapter.callback.onPayFinish(-2);
	}

	public void onPayCancel() {
		adapter.callback.onPayFinish(-2);
	}

}
