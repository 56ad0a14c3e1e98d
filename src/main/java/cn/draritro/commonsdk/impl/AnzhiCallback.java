/*
 * Translates Anzhi SDK result codes into the common callbacks: init, exit and account switch go to
 * the CommonSdkCallBack taken from the channel, while login and payment go to the ImplCallback
 * given at construction. A successful login hands the token and device id to a LoginSuccessTask on
 * a new thread.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.util.Logger;

import com.anzhi.sdk.middle.manage.GameCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AnzhiCallback implements GameCallBack {
	final AnzhiChannel sdk;
	final ImplCallback callback;

	AnzhiCallback(AnzhiChannel a, ImplCallback callback) {
		sdk = a;
		this.callback = callback;
	}

	@Override
	public void callBack(int resultCode, String result) {

		Logger.d("code: " + resultCode + ", result: " + result);

		switch (resultCode) {
		case 3: // 初始化回调
			getCallBack().initOnFinish("初始化成功", 0);
			break;
		case 0: // 登录回调
			try {
				JSONObject jsonObject = new JSONObject(result);
				int code = jsonObject.optInt("code");
				// Only code 200 counts as success; any other code, or a result that fails to
				// parse, reports login failure -1.
				if (code == 200) {
					String cpToken = jsonObject.optString("cptoken");
					String deviceId = jsonObject.optString("deviceId");
					Thread t = new Thread(new LoginSuccessTask(this, cpToken, deviceId));
					t.start();
				} else {
					jsonObject.optString("codeDesc");
					callback.onLoginFail(-1);
				}

			} catch (Exception e) {
				e.printStackTrace();
				callback.onLoginFail(-1);
			}
			break;
		case 4: // 退出回调
			getCallBack().exitViewOnFinish("游戏退出", 0);
			break;
		// Codes 4 and 5 both close the exit view; 5 reports -1 with a continue-game message
		// instead of 0.
		case 5: // 退出回调
			getCallBack().exitViewOnFinish("继续游戏", -1);
			break;
		case 2: // 支付回调
			try {
				final JSONObject json = new JSONObject(result);
				int payStatus = json.optInt("payStatus");
				// Status 1 is reported as 0; every other status, including a missing one that
				// optInt reads as 0, is reported as -2.
				switch (payStatus) {
				case 1:
					// 支付成功
					callback.onPayFinish(0);
					break;
				case 2:
					// 支付失败
					callback.onPayFinish(-2);
					break;
				default:
					callback.onPayFinish(-2);
					break;
				}

			} catch (JSONException e) {
			}
			break;
		case 6:
			callback.onPayFinish(-2);
			break;
		case 1: // 切换账号回调
			getCallBack().ReloginOnFinish("用户切换账号", 0);
			break;
		default:
			break;
		}

	}

	private CommonSdkCallBack getCallBack() {
		return AnzhiChannel.getCallBack(sdk);
	}
}
