package cn.draritro.commonsdk.impl;

import com.duwan.sdk.callback.DWCallback;

class DuwanPayCallback implements DWCallback {
	DuwanImpl duwanImpl;

	public DuwanPayCallback(DuwanImpl duwanImpl) {
		this.duwanImpl = duwanImpl;
	}

	/**
	 * Status 1 means paid (0); every other status is reported as -2.
	 */
	@Override
	public void onResult(int status, String message) {
		duwanImpl.implCallback.onPayFinish(status == 1 ? 0 : -2);
	}
}
