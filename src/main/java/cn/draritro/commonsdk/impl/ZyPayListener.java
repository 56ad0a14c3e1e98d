/*
 * Maps the ZY pay SDK's recharge result onto the common pay codes, success to 0 and failure to -2,
 * without using the order id or pay params.
 */
package cn.draritro.commonsdk.impl;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

class ZyPayListener implements ZYRechargeListener {

	final ZySdkImpl owner;

	ZyPayListener(ZySdkImpl owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void fail(PayParams payParams, String orderId) {
		owner.implCallback.onPayFinish(-2);
	}

	@Override
	public void success(PayParams payParams, String orderId) {
		owner.implCallback.onPayFinish(0);
	}

}
