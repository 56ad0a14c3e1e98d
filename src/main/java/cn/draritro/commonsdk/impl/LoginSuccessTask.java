package cn.draritro.commonsdk.impl;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSuccessTask implements Runnable {

	final String cpToken;
	final String deviceId;
	final AnzhiCallback parent;

	LoginSuccessTask(AnzhiCallback c, String token, String deviceId) {
		parent = c;
		cpToken = token;
		this.deviceId = deviceId;
	}

	@Override
	public void run() {	
		
		// This thread gets its own Looper; loop() below handles what is already due, then returns,
		// as the looper is quit first.
		Looper.prepare();
		JSONObject mExtension = new JSONObject();
		try {
			mExtension.put("appkey", AnzhiChannel.getAppKey(parent.sdk));
			mExtension.put("cptoken", cpToken);
			mExtension.put("deviceId", deviceId);
			mExtension.put("platform_api_version", 2);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		// Uid and user name go out empty and session null, so only the extension carries the
		// token.
		parent.callback.onLoginSuccess("", "", mExtension, null, null);
	
		// 弹出悬浮窗
		parent.sdk.getAnzhiSdk().addPop(parent.sdk.getActivity());
		
		// The float window is made visible only after addPop has run.
		parent.sdk.getPopHandler().sendEmptyMessage(1);
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
