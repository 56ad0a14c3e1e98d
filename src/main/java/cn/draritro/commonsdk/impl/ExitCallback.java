/*
 * Passes the proxy's exit confirmation on to sdkCallback with code 0. The case with no exit screen
 * does nothing.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGExitCallbackInf;

class ExitCallback implements SGExitCallbackInf{
	final ChannelSdkImpl owner;

	ExitCallback(ChannelSdkImpl channelSdkImpl) {
		owner = channelSdkImpl;
	}

	public void onExit() {
		owner.sdkCallback.exitViewOnFinish("游戏退出", 0);
	}

	public void onNo3rdExiterProvide() {
			
	}
}
