/*
 * Background task that reports a role login through OrderManager on a thread prepared with its own
 * Looper. Looper.prepare throws if the thread already has one.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.control.net.OrderManager;

class ExtendDataTask implements Runnable {

	final CommonSdkImpl sdkImpl;
	final Activity activity;
	final CommonSdkExtendData extendData;

	ExtendDataTask(CommonSdkImpl com, Activity act, CommonSdkExtendData ext) {
		super();
		this.sdkImpl = com;
		this.activity = act;
		this.extendData = ext;
	}

	@Override
	public void run() {
		Looper.prepare();
		// No exception is caught here, so a failure leaves run before the quit and loop steps.
		OrderManager.getInstance(activity).roleLogin(extendData, null);
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
