/*
 * Passes the EwanSdkAdapter init result to that adapter's sdkCallBack, with success as code 0 and
 * failure as -1.
 */
package cn.draritro.commonsdk.impl;

import cn.ewan.supersdk.open.SuperInitListener;

class SuperInitCallback implements SuperInitListener {
	
	EwanSdkAdapter superSdkImpl;
	public SuperInitCallback(EwanSdkAdapter superSdkImpl) {
		this.superSdkImpl = superSdkImpl;
	}
	@Override
	public void onFail(String result) {
		// The result text from the SDK is not passed on; a fixed message is sent instead.
		superSdkImpl.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
	}

	@Override
	public void onSuccess() {
		superSdkImpl.sdkCallBack.initOnFinish("初始化成功",0);
	}
	
}
