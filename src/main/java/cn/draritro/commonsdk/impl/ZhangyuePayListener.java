/*
 * Logs the Zhangyue payment error message and reports -2 to onPayFinish; only errors are handled
 * here.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.zhangyue.pay.PayListener;

class ZhangyuePayListener implements PayListener {
	
	final ZhangyueChannel owner;

	ZhangyuePayListener(ZhangyueChannel owner) {
		this.owner=owner;
	}

	@Override
	public void onPayError(int code, String msg) {
		Log.e("LOG", msg);
		this.owner.implCallback.onPayFinish(-2);
	}
}
