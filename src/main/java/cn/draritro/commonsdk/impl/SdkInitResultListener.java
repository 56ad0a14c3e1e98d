/*
 * Reports SQwan initialisation to the common SDK init callback: success gives code 0, and failure
 * gives -1 whatever code and message the SDK passed.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SdkInitResultListener implements SQResultListener {

	final UmipaySdkImpl owner;

	SdkInitResultListener(UmipaySdkImpl owner) {
		this.owner=owner;
	}

	@Override
	public void onFailture(int code, String msg) {
		owner.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
	}

	@Override
	public void onSuccess(Bundle bundle) {
		// 获取初始化参数成功后执行CommonSdk初始化回调
		owner.sdkCallBack.initOnFinish("初始化成功", 0);
	}
}
