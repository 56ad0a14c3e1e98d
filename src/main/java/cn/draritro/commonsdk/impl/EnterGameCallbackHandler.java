/*
 * Enter-game callback for ChSdkImpl that keeps the extend data it was created with.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.chsdk.api.EnterGameCallBack;

class EnterGameCallbackHandler implements EnterGameCallBack {
	final ChSdkImpl owner;
	final CommonSdkExtendData extendData;

	EnterGameCallbackHandler(ChSdkImpl owner, CommonSdkExtendData extendData) {
		this.owner = owner;
		this.extendData = extendData;
	}

	public void exit() {
		// On exit it calls owner.enterGame with the same extendData, so each exit starts another
		// request; success sets enterGameCount to 1.
		Log.e("commonsdk", "enterGame.failed");
		owner.enterGame(extendData);
	}

	public void success() {
		owner.enterGameCount = 1;
	}

}
