package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class ExtendDataRunnable implements Runnable{
	final MomoSdk momoSdk;
	final CommonSdkExtendData extendData;
	ExtendDataRunnable(MomoSdk momoSdk, CommonSdkExtendData extendData) {
		super();
		this.momoSdk = momoSdk;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Prepares a Looper so code needing one can run here. Looper.loop then handles what is
		// already due and returns, the looper being quit.
		Looper.prepare();
		CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
		// Role data is uploaded only when a login user id is stored.
		if(!TextUtils.isEmpty(info.userId)){
			MomoSdk.uploadRoleData(1, extendData);
		}
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	
}
