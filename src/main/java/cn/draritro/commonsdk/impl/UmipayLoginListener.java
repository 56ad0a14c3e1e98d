/*
 * Receives Umipay account events: a successful login stores the user info on the channel, sends
 * its openid, timestamp and sign to the implementation callback and shows the floating menu, while
 * a successful logout clears that user info.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

import org.json.JSONObject;

class UmipayLoginListener implements AccountCallbackListener {

	final UmipayChannelImpl sdk;

	UmipayLoginListener(UmipayChannelImpl sdk) {
		this.sdk=sdk;
	}

	@Override
	public void onLogin(int code, GameUserInfo gameUserInfo) {
		// A zero code with null user info still counts as failure; both branches do nothing when
		// the channel's SDK callback is null.
		if (code == 0 && gameUserInfo != null) {
			sdk.userInfo = gameUserInfo;
			if (sdk.getSdkCallback() != null) {
				// 发送登录成功的通知
				JSONObject jsonObject = new JSONObject();
				// Errors here are ignored, so success is still reported with partial JSON.
				try {
					jsonObject.put("openid", sdk.getUserInfo().getOpenId());
					jsonObject.put("timestamp", sdk.getUserInfo().getTimestamp_s());
					jsonObject.put("sign", sdk.getUserInfo().getSign());
				} catch (Exception e) {
				}
				sdk.implCallback.onLoginSuccess(sdk.getUserInfo().getOpenId(), "", jsonObject, null,
												null);
				UmipayFloatMenu.getInstance().show(sdk.getActivity());
			}
		} else {
			if (sdk.getSdkCallback() != null) {
				sdk.notifyLoginFail();
			}
		}

	}

	@Override
	public void onLogout(int code, Object data) {
		Log.e("123", "onLogout");
		if (code == 0) {
			sdk.userInfo = null;

			sdk.getSdkCallback().ReloginOnFinish("切换成功", 0);
		} else {
			sdk.getSdkCallback().ReloginOnFinish("切换失败", -1);
		}

	}

}
