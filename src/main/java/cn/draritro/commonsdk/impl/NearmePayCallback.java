/*
 * Maps the Nearme payment outcome to onPayFinish: 0 on success and -2 on failure. It does not use
 * the returned sign, message or code.
 */
package cn.draritro.commonsdk.impl;

import com.nearme.game.sdk.callback.ApiCallback;

class NearmePayCallback implements ApiCallback {
	final NearmeImpl outer;

	NearmePayCallback(NearmeImpl outer) {
		this.outer = outer;
	}

	@Override
	public void onFailure(String message, int code) {
		outer.callback.onPayFinish(-2);
	}

	@Override
	public void onSuccess(String sign) {
		outer.callback.onPayFinish(0);
	}
}
