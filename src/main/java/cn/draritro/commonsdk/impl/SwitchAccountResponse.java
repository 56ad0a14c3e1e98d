/*
 * Handles the result of a Baidu account switch, reporting each outcome through ReloginOnFinish
 * and, on success, also as a fresh login to ImplCallback.
 */
package cn.draritro.commonsdk.impl;

import android.os.Message;
import android.util.Log;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;

import org.json.JSONException;
import org.json.JSONObject;

class SwitchAccountResponse implements IResponse<Void> {
	final BaiduChannel sdk;

	SwitchAccountResponse(BaiduChannel channel) {
		sdk = channel;
	}

	private void handleSwitchResult(int resultCode, String resultDesc, Void data) {
		Log.i("123", "BDGameSDK.切换.onResponse");
		switch (resultCode) {
		case -21:
			getCallBack().ReloginOnFinish("切换账号成功", 1);
			sdk.loginUid = null;
			break;
		// -20 clears the uid and falls through to default, so cancel, -21 and any other code all
		// report relogin code 1.
		case -20: // 取消切换
			sdk.loginUid = null;
		default:
			getCallBack().ReloginOnFinish("切换账号成功", 1);
			break;
		case 0: // 登录成功
			// Success reports relogin code 4 before the login itself, then marks
			// CommonBackLoginInfo as a user change with the new user id.
			sdk.loginUid = BDGameSDK.getLoginUid();
			getCallBack().ReloginOnFinish("切换账号成功", 4);

			// 切换时保存当前用户的登录信息
			CommonBackLoginInfo.getInstance().userId = BaiduChannel.getUserId(sdk);
			CommonBackLoginInfo.getInstance().isChangeUser = true;

			// 初始化登录信息
			JSONObject extensionJson = new JSONObject();
			try {
				extensionJson.put("AppID", Integer.valueOf(BaiduChannel.getAppIds(sdk)[0]));
				extensionJson.put("AccessToken", BDGameSDK.getLoginAccessToken());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The fourth argument is "1" here, where the plain login passes null.
			sdk.implCallback.onLoginSuccess(BaiduChannel.getUserId(sdk), BaiduChannel.getUserId(sdk), extensionJson, "1", null);

			// 显示悬浮窗
			Message msg = new Message();
			// Message 1234 makes the handler show the floating view.
			msg.what = 1234;
			BaiduChannel.getHandler(sdk).sendMessage(msg);
			break;
		}

	}

	@Override
	public void onResponse(int resultCode, String resultDesc, Void data) {
		handleSwitchResult(resultCode, resultDesc, data);
	}

	private CommonSdkCallBack getCallBack() {
		return BaiduChannel.getCallBack(sdk);
	}
}
