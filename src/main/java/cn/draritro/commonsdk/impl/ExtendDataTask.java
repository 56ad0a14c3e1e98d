/*
 * Runs on its own thread and sends a player's server entry and role details to LwService, first
 * through goInServer and then through userRoleInfo. It uses the login code and activity held by
 * the LewanCommonSdk it was built with. Nothing is sent before a login has set userId, or when
 * extendData is null.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.TimeHelper;

import java.util.HashMap;

class ExtendDataTask implements Runnable {
	final CommonSdkExtendData extendData;
	final LewanCommonSdk lewanCommonSdk;


	ExtendDataTask(LewanCommonSdk lewanCommonSdk, CommonSdkExtendData extendData) {
		this.lewanCommonSdk = lewanCommonSdk;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		// Gives this fresh thread a Looper. Looper.prepare throws if the thread already has one,
		// so the task must run on a new thread each time.
		Looper.prepare();
		if (!TextUtils.isEmpty(lewanCommonSdk.userId) && extendData != null) {
			HashMap<String, String> enterLevelMap = new HashMap<String, String>();
			enterLevelMap.put("code", lewanCommonSdk.code);
			enterLevelMap.put("app_id",
					PhoneInfoUtil.getAppId(lewanCommonSdk.activity) + "");
			enterLevelMap.put("serverId", extendData.getServceId());
			LwService.getInstance().goInServer(enterLevelMap);

			HashMap<String, String> createRole = new HashMap<String, String>();
			createRole.put("code", lewanCommonSdk.code);
			createRole.put("app_id",
					PhoneInfoUtil.getAppId(lewanCommonSdk.activity) + "");
			createRole.put("serverId", extendData.getServceId() + "");
			createRole.put("roleName", extendData.getRoleName() + "");
			createRole.put("level", extendData.getRoleLevel() + "");
			createRole.put("createtime", TimeHelper.getTime("yyyy-MM-dd HH:mm:ss"));
			LwService.getInstance().userRoleInfo(createRole);
		}
		// Quitting before loop means loop handles only the messages already due and then returns,
		// so the thread can end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
