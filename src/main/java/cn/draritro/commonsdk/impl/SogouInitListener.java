/*
 * Reports initialisation success as code 0 and failure as -1 on the owner's callback; the failure
 * code and message are discarded.
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.listener.InitCallbackListener;

class SogouInitListener implements InitCallbackListener {
	final SogouChannel owner;

	SogouInitListener(SogouChannel owner) {
		this.owner = owner;
	}

	@Override
	public void initFail(int code, String msg) {
		owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
	}

	@Override
	public void initSuccess() {
		owner.callBack.initOnFinish("初始化成功", 0);
	}
}
