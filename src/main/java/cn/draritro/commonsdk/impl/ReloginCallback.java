/*
 * Handles the result of the re-login view: code 0 stores the uid on the owner and reports success
 * with uid, time and sign packed into a JSON object; any other code reports login failure -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ReloginCallback implements LoginCallBack {

	final ZySdkImpl owner;

	ReloginCallback(ZySdkImpl owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void callback(int code, String uid, String time, String sign, String userName) {
		Logger.d("callback" + code);
		if (code == 0) {
			owner.userId = uid;
			JSONObject json = new JSONObject();
			try {
				json.put("uid", uid);
				json.put("time", time);
				json.put("sign", sign);
				// Success is reported only after all three puts succeed; if one throws, the
				// exception is printed and no callback is made.
				owner.implCallback.onLoginSuccess(owner.userId, "", json, null, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			owner.implCallback.onLoginFail(-1);
		}
	}


}
