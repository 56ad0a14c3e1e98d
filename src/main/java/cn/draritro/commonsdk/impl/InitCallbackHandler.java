/*
 * Init callback for ThreeKChannel: it logs the code and description, then reports success (0) to
 * the owner's callBack when code is 0 and failure (-1) for any other code.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

/**
 * 初始化回调
 * 
 */
class InitCallbackHandler implements InitCallBack {
	final ThreeKChannel owner;

	InitCallbackHandler(ThreeKChannel owner) {
		this.owner = owner;
	}

	@Override
	public void callback(int code, String desc) {
		Logger.d("code: " + code + " ,desc: " + desc);
		if (code == 0) {
			owner.callBack.initOnFinish("初始化成功", 0);
		} else {
			owner.callBack.initOnFinish("初始化失败", -1);
		}
	}
}
