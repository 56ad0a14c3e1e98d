/*
 * Turns ShouMeng SDK state codes into calls on the owning ShouMengSdkImpl's callbacks. State 0
 * means success for every event, and some other codes map to cancel or failure results.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

class ShouMengSdkListener implements OnSDKListener {
	final ShouMengSdkImpl impl;

	ShouMengSdkListener(ShouMengSdkImpl impl) {
		this.impl = impl;
	}

	@Override
	public void onExit(int state) {

		if (state == 0) {

			impl.callBack.exitViewOnFinish("游戏退出", 0);
		} else if (201 == state) {

			impl.callBack.exitViewOnFinish("继续游戏", -1);
		}

	}

	@Override
	public void onInit(int state) {

		if (state == 0) {
			impl.callBack.initOnFinish("初始化成功", 0);
		} else {
			impl.callBack.initOnFinish("初始化失败,获取参数失败", -1);

		}

	}

	@Override
	public void onLogin(CallbackInfo callbackInfo, int state) {

		if (state == 0) {
			// Storing the user id lets controlFlow show the floating window. The account passed on
			// is this user id, not the user account.
			impl.userId = callbackInfo.getUserId();
			impl.loginAccount = impl.userId;

			JSONObject params = new JSONObject();
			try {
				params.put("user_id", callbackInfo.getUserId());
				params.put("login_account", callbackInfo.getUserAccount());
				// The token info is sent as session_id, with platform_api_version fixed at 2.
				params.put("session_id", callbackInfo.getTokenInfo());
				params.put("platform_api_version", 2);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			impl.implCallback.onLoginSuccess(impl.userId, impl.loginAccount,
					params, null, null);

			ShouMengSDKManager.getInstance(impl.activity).sdkFloat(true);
		} else if (201 == state) {
			impl.implCallback.onLoginFail(-1);
		} else if (203 == state) {
			impl.implCallback.onLoginFail(-1);
		}

	}

	@Override
	public void onLogout(int state) {
		if (state == 0) {
			impl.callBack.ReloginOnFinish("用户切换账号", 0);

			Logger.d("onLogout success");
		}

	}

	@Override
	public void onPay(int state) {

		if (state == 0) {

			impl.implCallback.onPayFinish(0);
		} else if (402 == state) {
			impl.implCallback.onPayFinish(-2);

		} else {
			impl.implCallback.onPayFinish(-2);

		}

	}

}
