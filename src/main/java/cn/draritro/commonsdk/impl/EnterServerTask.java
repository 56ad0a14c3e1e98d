/*
 * Runnable that reports an "enterServer" role event to the 360 SDK from a worker thread, with a
 * Looper set up for the length of the call.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class EnterServerTask implements Runnable {

	final Qihoo360Sdk owner;
	final Activity activity;
	final CommonSdkExtendData extendData;

	EnterServerTask(Qihoo360Sdk owner, Activity activity, CommonSdkExtendData extendData) {
		super();
		this.owner = owner;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Gives this thread a Looper first, because Android needs one before a Handler can be
		// created on the thread.
		Looper.prepare();
		Qihoo360Sdk.sendRoleData(this.activity, "enterServer", this.extendData);
		// Handles the messages already due, then returns, so the thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
