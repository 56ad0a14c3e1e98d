package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class RoleDataRunnable implements Runnable {
	
	final AnFengAdapter adapter;
	final CommonSdkExtendData extendData;
	final Activity activity;
	
	RoleDataRunnable(AnFengAdapter adapter, Activity activity, CommonSdkExtendData data) {
		this.adapter = adapter;
		this.activity = activity;
		extendData = data;
	}

	@Override
	public void run() {
		// Runs on a fresh thread, so it needs its own Looper for SDK code that posts to handlers.
		// loop() handles those already due, then returns, the looper being quit.
		Looper.prepare();
		adapter.paySdk.setRoleData(activity, extendData.getRoleId(), extendData.getRoleName(), extendData.getRoleLevel(), extendData.getServceId(), extendData.getServceName());
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	
}
