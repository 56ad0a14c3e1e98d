/*
 * Maps Umipay pay codes to onPayFinish: only code 2 reports 0, and every other code reports -2.
 */
package cn.draritro.commonsdk.impl;

import net.ouwan.umipay.android.api.PayCallbackListener;

class UmipayPayListener implements PayCallbackListener {

	final UmipayChannelImpl sdk;

	UmipayPayListener(UmipayChannelImpl sdk) {
		this.sdk=sdk;
	}

	@Override
	public void onPay(int code) {
		if (code == 2) {
			sdk.implCallback.onPayFinish(0);
		} else {
			sdk.implCallback.onPayFinish(-2);
		}
	}

}
