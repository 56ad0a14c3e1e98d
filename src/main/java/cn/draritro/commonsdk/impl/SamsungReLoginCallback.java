/*
 * Handles the SdkCenterManger relogin result the same way as the first login. Code 0 replaces
 * loginUserId with the new uid and reports uid, time and sign as JSON to the common callback.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SamsungReLoginCallback implements LoginCallBack {
	final SamsungChannelImpl channel;

	SamsungReLoginCallback(SamsungChannelImpl channel) {
		this.channel = channel;
	}

	@Override
	public void callback(int code, String uid, String time, String sign, String userName) {
		Logger.d("callback" + code);
		if (code == 0) {
			channel.loginUserId = uid;

			JSONObject json = new JSONObject();
			try {
				json.put("uid", uid);
				json.put("time", time);
				json.put("sign", sign);
				channel.callback.onLoginSuccess(uid, "", json, null, null);
			} catch (JSONException e) {
				// A JSON failure only prints the trace and reports nothing to the common callback.
				e.printStackTrace();
			}

		} else {
			// Every non-zero code becomes -1, and userName is never read.
			channel.callback.onLoginFail(-1);
		}
	}
}
