/*
 * Background task that reports role creation and then role login through OrderManager, on a thread
 * given its own Looper for the calls.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.control.net.OrderManager;

class ExtendDataSubmitTask implements Runnable {
	final CommonSdkImpl sdkImpl;
	final Activity activity;
	final CommonSdkExtendData extendData;

	ExtendDataSubmitTask(CommonSdkImpl com, Activity act, CommonSdkExtendData ext) {
		super();
		this.sdkImpl = com;
		this.activity = act;
		this.extendData = ext;
	}

	@Override
	public void run() {
		Looper.prepare();
		try {
			// Both calls share one try, so an exception from roleCreate skips roleLogin.
			OrderManager.getInstance(activity).roleCreate(extendData, null);
			OrderManager.getInstance(activity).roleLogin(extendData, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Calling quitSafely first means loop only delivers messages already due and then returns,
		// letting the thread end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
