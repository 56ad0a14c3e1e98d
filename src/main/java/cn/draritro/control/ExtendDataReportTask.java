/*
 * Background task that reports a role level update through OrderManager on a thread given its own
 * Looper. Looper.prepare throws if the thread already has one.
 */
package cn.draritro.control;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.control.net.OrderManager;

class ExtendDataReportTask implements Runnable {
	final CommonSdkImpl sdkImpl;
	final Activity activity;
	final CommonSdkExtendData extendData;

	ExtendDataReportTask(CommonSdkImpl com, Activity act, CommonSdkExtendData ext) {
		super();
		this.sdkImpl = com;
		this.activity = act;
		this.extendData = ext;
	}

	@Override
	public void run() {
		Looper.prepare();
		try {
			OrderManager.getInstance(activity).roleLevelUpdate(extendData, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Calling quitSafely first means loop only delivers messages already due and then returns,
		// so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
