/*
 * Handles the DWNetPlatform login result. Status 5 is parsed as JSON for account_id and token and
 * reported as login success together with the app id. Any other status is reported as a failure
 * with -1.
 */
package cn.draritro.commonsdk.impl;

import com.duwan.sdk.callback.DWCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DuwanLoginCallback implements DWCallback {
	DuwanImpl duwanImpl;

	public DuwanLoginCallback(DuwanImpl duwanImpl) {
		this.duwanImpl = duwanImpl;
	}
	@Override
	public void onResult(int status, String message) {
		switch (status) {
		case 5:
			// If message is not JSON or lacks account_id, the exception is only printed, and
			// neither success nor failure is reported.
			try {
				JSONObject jobj = new JSONObject(message);
				duwanImpl.accountId = jobj.getString("account_id");
				JSONObject extra = new JSONObject();
				// A missing token is only printed and left out of extra; success is still
				// reported.
				try {
					extra.put("account_id", duwanImpl.accountId);
					extra.put("app_id", duwanImpl.appId);
					extra.put("token", jobj.getString("token"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				duwanImpl.implCallback.onLoginSuccess(duwanImpl.accountId, duwanImpl.accountId, extra, null, null);
				// The flag makes sure only the first successful login shows the float button, with
				// arguments 0 and 50.
				if(!duwanImpl.floatButtonShown){
					duwanImpl.floatButtonShown = true;
					duwanImpl.floatViewManager.showFloatButton(0, 50);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			duwanImpl.implCallback.onLoginFail(-1);
			break;
		}
	}

}
