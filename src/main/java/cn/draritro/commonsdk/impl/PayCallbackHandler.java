/*
 * Maps ChSdk pay results to the owner's implCallback: success reports 0 and failure reports -2,
 * while the param string is ignored in both.
 */
package cn.draritro.commonsdk.impl;

import com.chsdk.api.PayCallBack;

/**
 * 充值回调
 * 
 */
class PayCallbackHandler implements PayCallBack {
	final ChSdkImpl owner;
	PayCallbackHandler(ChSdkImpl owner) {
		this.owner = owner;
	}

	public void failed(String param) {
		owner.implCallback.onPayFinish(-2);
	}

	public void success(String param) {
		owner.implCallback.onPayFinish(0);
	}

}
