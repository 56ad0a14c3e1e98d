/*
 * Relays login results from the payment SDK's LoginCallback to the adapter's callback. On success
 * it records the uid, packs the account fields into JSON, reports them and then shows the floating
 * ball. Both failure and cancel report -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anfeng.pay.inter.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnFengLoginCallback implements LoginCallback {

	private final AnFengAdapter adapter;

	AnFengLoginCallback(AnFengAdapter adapter) {
		this.adapter = adapter;
	}

	public void onLoginSuccess(String uid, String token, String userName) {
		adapter.uid = uid;
		JSONObject infoJson = new JSONObject();
		try {
			infoJson.put("uid", uid);
			// The token goes under uuid and the user name under ucid, while uid is passed twice to
			// onLoginSuccess.
			infoJson.put("uuid", token);
			infoJson.put("ucid", userName);
			infoJson.put("appid", PhoneInfoUtil.getRealAppid(AnFengAdapter.getActivity(adapter)));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		adapter.callback.onLoginSuccess(uid, uid, infoJson, null, null);
		AnFengAdapter.getPaySdk(adapter).addFloatBall(AnFengAdapter.getActivity(adapter));
	}

	public void onLoginFailure() {
		adapter.callback.onLoginFail(-1);
	}

	public void onLoginCancel() {
		adapter.callback.onLoginFail(-1);
	}
}
