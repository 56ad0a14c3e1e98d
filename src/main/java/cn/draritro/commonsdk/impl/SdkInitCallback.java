/*
 * Turns the center SDK's init result into the common init callback, reached through the ZY
 * listener's owner: ret 0 reports success with 0, any other value failure with -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

class SdkInitCallback implements InitCallBack{

	final ZyInitCallback owner;

	SdkInitCallback(ZyInitCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void callback(int ret, String msg) {
		Logger.d("code: " + ret +" ,desc: " + msg);
		if(ret == 0){
			owner.owner.sdkCallBack.initOnFinish("初始化成功", 0);
		}else{
			owner.owner.sdkCallBack.initOnFinish("初始化失败", -1);
		}
	}
}
