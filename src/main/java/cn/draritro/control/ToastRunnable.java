/*
 * Runnable that shows a toast through ToastUtil, so it must run on a thread with a Looper, such as
 * the main thread.
 */
package cn.draritro.control;

import android.app.Activity;

import cn.draritro.commonsdk.util.ToastUtil;

class ToastRunnable implements Runnable {
	final CommonSdkMangerImpl sdkManager;
	final Activity activity;

	ToastRunnable(CommonSdkMangerImpl com, Activity act) {
		super();
		this.sdkManager = com;
		this.activity = act;
	}

	@Override
	public void run() {
		ToastUtil.toastInfo(activity, "");
	}

}
