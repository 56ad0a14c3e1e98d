/*
 * Turns the auto-login result into internal callbacks. On success it puts the returned string
 * under lpsust and the app id under realm in a JSON object. On failure it reports code -1.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lenovo.lsf.gamesdk.IAuthResult;

import org.json.JSONException;
import org.json.JSONObject;

class LenovoLoginListener implements IAuthResult {
 final LenovoCommonSdk lenovoSdk;
final Activity activity;

	LenovoLoginListener( LenovoCommonSdk lenovoSdk,  Activity activity)
	{
		this.lenovoSdk = lenovoSdk;
		this.activity = activity;
	}

	public void onFinished(boolean isLoginSuccess, String result) {
		if (isLoginSuccess) {
			Logger.d(result);
			try {
				JSONObject extraJO = new JSONObject();
				extraJO.put("lpsust", result);
				extraJO.put("realm", PhoneInfoUtil.getAppidLenovo(activity));
				lenovoSdk.implCallback.onLoginSuccess("",
						"", extraJO, null, null);
			} catch (JSONException e) {
				// If building the JSON fails, the exception is only printed, and neither success
				// nor failure is reported.
				e.printStackTrace();
			}
		} else {
			lenovoSdk.notifyLoginFail();
		}
	}

}
