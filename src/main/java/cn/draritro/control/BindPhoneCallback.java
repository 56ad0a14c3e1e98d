/*
 * Callback for the phone-binding flow that forwards success data to the UI thread and only logs
 * failures.
 */
package cn.draritro.control;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.draritro.commonsdk.api.KKKCallback;

class BindPhoneCallback implements KKKCallback {

	final CommonSdkMangerImpl sdkManager;
	final Context context;

	BindPhoneCallback(CommonSdkMangerImpl com, Context context) {
		super();
		this.sdkManager = com;
		this.context = context;
	}

	@Override
	public void onSuccess(String data) {
		// Posting to a Handler on the main looper of the manager's mContext runs GmPageOpener on
		// the main thread, whatever thread delivered onSuccess.
		new Handler(sdkManager.mContext.getMainLooper()).post(new GmPageOpener(this, data));

	}

	@Override
	public void onFailure(String message, int code) {
		Log.e("commonsdk", "showBindPhoneView.onFailure");
	}

}
