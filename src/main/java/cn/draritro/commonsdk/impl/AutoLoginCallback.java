/*
 * When the QQ login dialog triggers auto-login, clears the owner's dialog-shown flag so the dialog
 * can be shown again later, then starts the owner's login.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.QQLoginDialog;

class AutoLoginCallback implements QQLoginDialog.QQLoginDialogCallback {
	final YsdkImplBase owner;

	AutoLoginCallback(YsdkImplBase owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onAutoLogin() {
		owner.dialogShown = false;
		Logger.d("自动登录发送登录回调");
		owner.sendLogin();
	}

}
