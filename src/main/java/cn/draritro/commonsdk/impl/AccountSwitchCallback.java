/*
 * Receives the 360 SDK's account-switch result: non-empty data goes to the owner's login-result
 * handling, while empty or null data is reported as login failure code 2.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class AccountSwitchCallback implements IDispatcherCallback {

	final Qihoo360Sdk owner;

	AccountSwitchCallback(Qihoo360Sdk owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFinished(String data) {
		Logger.d("mAccountSwitchCallback, data is " + data);
		if (!TextUtils.isEmpty(data)) {
			owner.handleLoginResult(data);
		} else {
			owner.notifyLoginFail(2);
		}
	}
}
