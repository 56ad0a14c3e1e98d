/*
 * Receives the proxy's answer to roleLevelUpdate's upgradeRole call. Both onCreate and onUpgrade
 * leave the result unread.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.model.SGResult;

class RoleUpgradeCallback implements SGRoleOptCallBackInf{
	final ChannelSdkImpl owner;

	RoleUpgradeCallback(ChannelSdkImpl channelSdkImpl) {
		owner = channelSdkImpl;
	}

	public void onCreate(SGResult result) {
	}
	
	public void onUpgrade(SGResult result) {
			
	}
}
