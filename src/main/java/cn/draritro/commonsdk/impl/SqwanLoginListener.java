/*
 * Handles SQwan login: success hands the result Bundle to notifyLogin as a normal login, while
 * failure reports -1 and drops the SDK's code.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SqwanLoginListener implements SQResultListener {

	final UmipaySdkImpl owner;

	SqwanLoginListener(UmipaySdkImpl owner) {
		this.owner=owner;
	}

	@Override
	public void onFailture(int code, String msg) {
		owner.callback.onLoginFail(-1);
	}

	@Override
	public void onSuccess(Bundle bundle) {
		owner.notifyLogin(bundle, false);

	}

}
