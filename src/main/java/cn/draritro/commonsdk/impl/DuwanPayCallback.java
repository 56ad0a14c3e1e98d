package cn.draritro.commonsdk.impl;

import com.duwan.sdk.callback.DWCallback;

class DuwanPayCallback implements DWCallback {
	DuwanImpl duwanImpl;

	public DuwanPayCallback(DuwanImpl duwanImpl) {
		this.duwanImpl = duwanImpl;
	}

	/**
	 * Status and message are dropped, so nothing is passed on to ImplCallback.
	 */
	@Override
	public void onResult(int status, String message) {
		// 支付结果未作处理
	}
}
