/*
 * Reports the DWNetPlatform init result to the stored sdkCallBack: status 1 becomes code 0, and
 * any other status becomes -1.
 */
package cn.draritro.commonsdk.impl;

import com.duwan.sdk.callback.DWCallback;

class DuwanInitCallback implements DWCallback {
	DuwanImpl duwanImpl;

	public DuwanInitCallback(DuwanImpl duwanImpl) {
		this.duwanImpl = duwanImpl;
	}

	@Override
	public void onResult(int status, String message) {
		if(status == 1){
			duwanImpl.sdkCallBack.initOnFinish("初始化成功",0);
		}else {
			duwanImpl.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
		}
	}
}
