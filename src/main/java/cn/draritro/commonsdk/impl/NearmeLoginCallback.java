/*
 * Handles the first step of a Nearme login. A failure is reported as onLoginFail(-1). A success
 * ignores the user info and asks the SDK for a token and ssoid, which NearmeTokenCallback handles.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

class NearmeLoginCallback implements ApiCallback {
	final NearmeImpl outer;

	NearmeLoginCallback(NearmeImpl outer) {
		this.outer = outer;
	}

	@Override
	public void onFailure(String message, int code) {
		Logger.d("doLogin.onFailure");
		outer.callback.onLoginFail(-1);
	}

	@Override
	public void onSuccess(String userInfo) {
		GameCenterSDK.getInstance().doGetTokenAndSsoid(
				new NearmeTokenCallback(this));
	}
}
