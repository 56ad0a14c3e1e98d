/*
 * Reacts to a finished account switch by opening a fresh CHSdk login on the activity stored at
 * construction.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import com.chsdk.api.CHSdk;
import com.chsdk.api.LoginCallBack;
import com.chsdk.api.SwitchAccountCallBack;

/**
 * 账号切换回调
 * 
 */
class SwitchAccountHandler implements SwitchAccountCallBack {
	final ChSdkImpl owner;
	final Activity activity;

	SwitchAccountHandler(ChSdkImpl owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	public void finish() {
		// The new handler keeps this object as owner so its results can reach the ChSdkImpl.
		LoginCallBack callBack = new LoginCallbackHandler(this);
		CHSdk.login(activity, callBack, false);
	}

}
