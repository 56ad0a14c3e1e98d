/*
 * Forwards the ChSdk exit callback to the owner's callBack as exitViewOnFinish with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.chsdk.api.ExitCallBack;

/**
 * 退出回调
 * 
 */
class ExitCallbackHandler implements ExitCallBack {
	final ChSdkImpl owner;

	ExitCallbackHandler(ChSdkImpl owner) {
		this.owner = owner;
	}

	public void exit() {
		owner.callBack.exitViewOnFinish("退出游戏", 0);
	}

}
