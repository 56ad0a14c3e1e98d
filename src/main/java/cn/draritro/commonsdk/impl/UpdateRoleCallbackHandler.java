/*
 * Role-update callback for ChSdkImpl that only writes a debug log line; neither outcome reaches
 * the game callbacks, and the failure param is not logged.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.chsdk.api.UpdateRoleCallBack;

class UpdateRoleCallbackHandler implements UpdateRoleCallBack {
	final ChSdkImpl owner;

	UpdateRoleCallbackHandler(ChSdkImpl owner) {
		this.owner = owner;
	}

	public void failed(String param) {
		Logger.d("updateLevel failed");
	}

	public void success() {
		Logger.d("updateLevel success");
	}

}
