/*
 * Receives the completion of initServer's server registration. It takes no action on the result or
 * the bundle.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class ServerInitCallback extends SGCommonResult{
	final ChannelSdkImpl owner;

	ServerInitCallback(ChannelSdkImpl channelSdkImpl) {
		owner = channelSdkImpl;
	}

	public void onComplete(SGResult result, Bundle bundle) {
			
	}
}
