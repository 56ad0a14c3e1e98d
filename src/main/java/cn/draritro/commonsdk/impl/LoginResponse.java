/*
 * Handles the Baidu login result: on success it records the uid, reports the login with an AppID
 * and access token extension, then asks the handler to show the floating view; cancel (-20) and
 * other failures both report -1.
 */
package cn.draritro.commonsdk.impl;

import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponse implements IResponse<Void> {
	final BaiduChannel sdk;

	LoginResponse(BaiduChannel b) {
		sdk = b;
	}

	private void handleLoginResult(int resultCode, String resultDesc, Void data) {
		switch (resultCode) {
		case 0:
			Logger.d("登录成功");
			sdk.loginUid = BDGameSDK.getLoginUid();
			JSONObject extensionJson = new JSONObject();
			try {
				// The AppID is the first of the channel's app ids, parsed to an integer.
				extensionJson.put("AppID", Integer.valueOf(BaiduChannel.getAppIds(sdk)[0]));
				extensionJson.put("AccessToken", BDGameSDK.getLoginAccessToken());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The same user id is passed as both ids.
			sdk.implCallback.onLoginSuccess(BaiduChannel.getUserId(sdk), BaiduChannel.getUserId(sdk), extensionJson, null, null);
			// Message 1234 is sent only after onLoginSuccess, so the floating view follows the
			// reported login.
			Message msg = new Message();
			msg.what = 1234;
			BaiduChannel.getHandler(sdk).sendMessage(msg);
			break;
		case -20:
			Logger.d("取消登录");
			sdk.notifyLoginFailed(-1);
			break;
		default:
			Logger.d("登录失败");
			sdk.notifyLoginFailed(-1);
			break;
		}
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, Void data) {
		handleLoginResult(resultCode, resultDesc, data);
	}

}
