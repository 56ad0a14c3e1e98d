/*
 * Listens for the account events registered in init. On an OK login it wraps appKey and the
 * proxy's message in JSON and passes it, with loginHandler, to implCallback.onLoginSuccess; the
 * verdict comes back to LoginResultHandler. A failed login raises nothing here. An OK logout
 * reports relogin completion (0) to sdkCallback.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGResult;

import org.json.JSONException;
import org.json.JSONObject;

class UserListener implements SGUserListenerInf{
	final ChannelSdkImpl owner;

	UserListener(ChannelSdkImpl channelSdkImpl) {
		owner = channelSdkImpl;
	}

	public void onLogin(SGResult result) {
		if (result.isOK()) {
			
			String message = result.getMsg();
			JSONObject data = new JSONObject();

			try {
				data.put("3KWAN_Appkey", owner.appKey);

				data.put("data", message);
				/**调用登陆接口*/
				owner.implCallback.onLoginSuccess("", "", data,	null, owner.loginHandler);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void onLogout(SGResult result) {
		if (result.isOK()) {
			owner.sdkCallback.ReloginOnFinish("注销成功", 0);
			Log.e("commonsdk", "注销成功");
		}
	}

}
