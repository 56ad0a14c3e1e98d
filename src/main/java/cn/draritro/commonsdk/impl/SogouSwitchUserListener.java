/*
 * On an account switch, stores the new user id and calls switchUserSuccess with false, or reports
 * login failure -1, without sending a relogin notice.
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

class SogouSwitchUserListener implements SwitchUserListener {
	final SogouChannel owner;

	SogouSwitchUserListener(SogouChannel owner) {
		this.owner = owner;
	}

	@Override
	public void switchFail(int statusCode, String msg) {
		owner.implCallback.onLoginFail(-1);
	}

	@Override
	public void switchSuccess(int statusCode, UserInfo userInfo) {
		owner.userId = userInfo.getUserId() + "";
		owner.switchUserSuccess(userInfo, false);
	}

}
