/*
 * Reports payment success as 0 and any failure as -2 to the owner's implCallback; the order id,
 * status and description are not used.
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.listener.PayCallbackListener;

class SogouPayListener implements PayCallbackListener {
	final SogouChannel owner;

	SogouPayListener(SogouChannel owner) {
		this.owner = owner;
	}

	@Override
	public void payFail(int status, String id, String desc) {

		owner.implCallback.onPayFinish(-2);

	}

	@Override
	public void paySuccess(String orderId, String desc) {
		owner.implCallback.onPayFinish(0);
	}
}
