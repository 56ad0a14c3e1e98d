/*
 * Login handler created by SwitchAccountHandler, reaching the ChSdkImpl through owner.owner.
 * Success stores the uid and sends a JSON payload, failure reports -1, and exit reports
 * exitViewOnFinish with 0.
 */
package cn.draritro.commonsdk.impl;

import com.chsdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调
 * 
 */
class LoginCallbackHandler implements LoginCallBack {
	final SwitchAccountHandler owner;

	LoginCallbackHandler(SwitchAccountHandler owner) {
		this.owner = owner;
	}

	public void exit() {
		owner.owner.callBack.exitViewOnFinish("退出游戏", 0);
	}

	public void failed(String param) {
		owner.owner.implCallback.onLoginFail(-1);

	}

	public void success(String userName, String uid, String token) {
		// Appending "" makes a null uid the string "null" instead of null.
		owner.owner.uid = uid + "";
		JSONObject data = new JSONObject();
		try {
			data.put("userid", owner.owner.uid);
			data.put("token", token);
			// times is the current epoch milliseconds as a string.
			data.put("times", System.currentTimeMillis() + "");
			data.put("platform_api_version", 2);
			// The uid is passed as both the user id and the user name.
			owner.owner.implCallback.onLoginSuccess(owner.owner.uid,
					owner.owner.uid, data, null, null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
