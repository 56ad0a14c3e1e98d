/*
 * Receives the Gfan login outcome and routes it to GfanChannel by login type: quick and common
 * logins go to handleLoginResult, and any other type is logged and reported as a failure with -1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

class GfanLoginListener implements LoginControl.Listener {

	final GfanChannel channel;

	GfanLoginListener(GfanChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onComplete(LoginResult r) {
		switch (r.getLoginType()) {
		case Quick:
			Logger.d("快速登录，userId=" + r.getUserId() + " userName="
					+ r.getUserName());
			channel.handleLoginResult(r);
			break;
		case Common:
			Logger.d("普通登录，userId=" + r.getUserId() + " userName="
					+ r.getUserName());
			channel.handleLoginResult(r);
			break;
		default:
			Logger.d("登录失败");
			channel.notifyLoginFail(-1);
			break;
		}
	}
}
