/*
 * Maps SQwan payment results onto onPayFinish: success becomes 0, and failure prints the SDK's
 * code and message, then reports -2.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SqwanPayListener implements SQResultListener {

	final UmipaySdkImpl owner;

	SqwanPayListener(UmipaySdkImpl owner) {
		this.owner=owner;
	}

	@Override
	public void onFailture(int code, String msg) {
		System.out.println("pay onFailed，code:" + code + " msg:" + msg);
		owner.callback.onPayFinish(-2);
	}

	@Override
	public void onSuccess(Bundle bundle) {
		owner.callback.onPayFinish(0);
	}

}
