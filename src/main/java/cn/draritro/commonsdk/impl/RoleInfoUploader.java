package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

import net.ouwan.umipay.android.api.GameRolerInfo;
import net.ouwan.umipay.android.api.UmipaySDKManager;

/**
 * Runs on its own thread. prepare gives it a Looper so the SDK call can use Handlers; the looper
 * is quit before loop, so what is already due still runs and then the thread ends.
 */
class RoleInfoUploader implements Runnable {

	final UmipayChannelImpl sdk;
	final CommonSdkExtendData extendData;
	final Activity activity;

	RoleInfoUploader(UmipayChannelImpl sdk, CommonSdkExtendData extendData, Activity activity) {
		this.sdk=sdk;
		this.extendData=extendData;
		this.activity=activity;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Nothing is uploaded when no user is logged in or no role data was passed.
		if (sdk.getUserInfo() != null && extendData != null) {
			GameRolerInfo gameRolerInfo = new GameRolerInfo();
			gameRolerInfo.setServerId(extendData.getServceId());
			gameRolerInfo.setServerName(extendData.getServceName());
			gameRolerInfo.setRoleId(extendData.getRoleId());
			gameRolerInfo.setRoleName(extendData.getRoleName());
			gameRolerInfo.setRoleLevel(extendData.getRoleLevel());

			int roleCreated = 1;

			UmipaySDKManager.setGameRolerInfo(
					activity,
					roleCreated,
					gameRolerInfo);
		}
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
