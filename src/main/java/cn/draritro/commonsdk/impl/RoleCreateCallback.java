/*
 * Receives the proxy's answer to roleCreate's createRole call. Both onCreate and onUpgrade leave
 * the result unread.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

class RoleCreateCallback implements SGRoleOptCallBackInf{
	final ChannelSdkImpl owner;

	RoleCreateCallback(ChannelSdkImpl channelSdkImpl) {
		owner = channelSdkImpl;
	}

	public void onCreate(SGResult result) {
	}
	
	public void onUpgrade(SGResult result) {
			
	}
}
