/*
 * Finishes the asynchronous init started by ChannelSdkImpl.init. It reports 0 or -1 to sdkCallback
 * and sets initialized to match. A null result counts as failure.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class InitResultCallback extends SGCommonResult{
	final ChannelSdkImpl owner;

	InitResultCallback(ChannelSdkImpl channelSdkImpl) {
		owner = channelSdkImpl;
	}

	public void onComplete(SGResult result, Bundle bundle) {
		if(result != null && result.isOK()){
			owner.sdkCallback.initOnFinish("初始化成功", 0);
			owner.initialized = true;
		}else{
			owner.sdkCallback.initOnFinish("初始化失败,获取参数失败", -1);
			owner.initialized = false;
		}
		
	}
}
