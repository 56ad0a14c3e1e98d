/*
 * Relays SQwanCore results to the UmipaySdkImpl adapter. Success hands the bundle to notifyLogin
 * with false, and failure prints the message and reports login failure -1, dropping the code.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SdkResultForwarder implements SQResultListener {

	private final UmipaySdkImpl adapter;

	SdkResultForwarder(UmipaySdkImpl adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFailture(int code, String message) {
		System.out.println(message);
		adapter.callback.onLoginFail(-1);
	}

	@Override
	public void onSuccess(Bundle bundle) {
		adapter.notifyLogin(bundle,false);
	}
}
