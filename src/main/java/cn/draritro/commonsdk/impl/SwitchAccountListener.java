/*
 * Handles an account switch reported from the SQwan side, or reports login failure -1 if it fails.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SwitchAccountListener implements SQResultListener {

	final UmipaySdkImpl owner;

	SwitchAccountListener(UmipaySdkImpl owner) {
		this.owner=owner;
	}

	@Override
	public void onFailture(int code, String msg) {
		System.out.println(msg);
		owner.callback.onLoginFail(-1);
	}

	@Override
	public void onSuccess(Bundle bundle) {
		// Relogin is signalled with code 4 before notifyLogin reports the new login as a user
		// change.
		owner.sdkCallBack.ReloginOnFinish("注销成功" + "", 4);

		owner.notifyLogin(bundle, true);
	}
}
