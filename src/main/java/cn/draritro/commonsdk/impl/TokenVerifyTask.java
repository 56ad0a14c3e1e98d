/*
 * Runs on a worker thread after an authorised login, packing the open uid, app id, token and
 * version into JSON and reporting success through the channel's callback, so that callback fires
 * off the main thread.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class TokenVerifyTask implements Runnable {
	final ZhangyueAccountListener owner;
	final String accessToken;

	TokenVerifyTask(ZhangyueAccountListener owner, String accessToken) {
		this.owner = owner;
		this.accessToken = accessToken;
	}

	@Override
	public void run() {
		Looper.prepare();
		JSONObject jsonObject = new JSONObject();
		// A JSONException skips the success callback entirely.
		try {
			jsonObject.put("open_uid", owner.owner.getOpenUid());
			jsonObject.put("app_id", owner.owner.getAppId());
			jsonObject.put("access_token", accessToken);
			jsonObject.put("version", owner.owner.getVersionName());
			Logger.d("new Thread hasCheck");
			owner.owner.implCallback.onLoginSuccess(owner.owner.getOpenUid(), owner.owner.getOpenUid(),
													jsonObject, null, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Quitting safely before loop lets already-due messages run, then loop returns and the
		// thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
