package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import com.kaopu.supersdk.api.KPSuperSDK;

/**
 * Reports the role to KPSuperSDK on a worker thread, only when a user is logged in.
 */
class KaopuExtendDataTask implements Runnable {
	@SuppressWarnings("unused")
	final KaopuSdk sdk;

	final CommonSdkExtendData data;
	final Activity activity;

	KaopuExtendDataTask(KaopuSdk sdk, CommonSdkExtendData data,
			Activity activity) {
		this.sdk = sdk;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Prepares a Looper so code run here can create Handlers. loop() then handles what is
		// already due and returns, the looper being quit.
		Looper.prepare();
		if (KPSuperSDK.isLogin()) {
			int serverId = 0;
			try {
				// A non-numeric server id is logged and sent as 0.
				serverId = Integer.parseInt(data.getServceId());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			KPSuperSDK.setUserGameRole(activity, data.getRoleLevel(),
					data.getServceName(), data.getRoleName(), serverId);
		}
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
