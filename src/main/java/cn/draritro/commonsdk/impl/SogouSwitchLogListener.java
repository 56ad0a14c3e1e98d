/*
 * On a failed account switch, reports login failure -1. On success, stores the new user id,
 * notifies the game with code 4, then calls switchUserSuccess with true.
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

class SogouSwitchLogListener implements SwitchUserListener {
	final SogouChannel owner;

	SogouSwitchLogListener(SogouChannel owner) {
		this.owner = owner;
	}

	@Override
	public void switchFail(int statusCode, String msg) {
		android.util.Log.i("123", "switchFail");

		owner.implCallback.onLoginFail(-1);
	}

	@Override
	public void switchSuccess(int statusCode, UserInfo userInfo) {
		android.util.Log.i("123", "switchSuccess");
		owner.userId = userInfo.getUserId() + "";
		owner.callBack.ReloginOnFinish("切换账号成功", 4);
		owner.switchUserSuccess(userInfo, true);
	}

}
