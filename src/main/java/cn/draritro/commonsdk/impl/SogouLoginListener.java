/*
 * On login success, stores the user id as a string on the owner and passes the user to
 * switchUserSuccess with false; any failure reports -1.
 */
package cn.draritro.commonsdk.impl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;

class SogouLoginListener implements LoginCallbackListener {

	final SogouChannel owner;

	SogouLoginListener(SogouChannel owner) {
		this.owner = owner;
	}

	@Override
	public void loginFail(int erroCode, String erroText) {
		owner.implCallback.onLoginFail(-1);
	}

	@Override
	public void loginSuccess(int resultCode, UserInfo userInfo) {
		owner.userId = userInfo.getUserId() + "";

		owner.switchUserSuccess(userInfo, false);
	}

}
