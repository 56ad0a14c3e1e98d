package cn.draritro.commonsdk.impl;

import com.nearme.game.sdk.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The second login step: the token and ssoid, as JSON, go to the game's login with the ssoid as
 * the user id.
 */
class NearmeTokenCallback implements ApiCallback {
	final NearmeLoginCallback parent;

	NearmeTokenCallback(NearmeLoginCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject json = new JSONObject(result);
			String ssoid = json.getString("ssoid");
			JSONObject ext = new JSONObject();
			ext.put("token", json.getString("token"));
			ext.put("ssoid", ssoid);
			parent.outer.callback.onLoginSuccess(ssoid, "", ext, null, null);
		} catch (JSONException e) {
			parent.outer.callback.onLoginFail(-1);
		}
	}

	@Override
	public void onFailure(String message, int code) {
		parent.outer.callback.onLoginFail(-1);
	}
}
