/*
 * Clears the owner's dialog-showing flag and reports login finished with code 2 when the login
 * dialog is cancelled.
 */
package cn.draritro.commonsdk.impl;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
	final YsdkImplBase owner;

	LoginCancelListener(YsdkImplBase owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.loginDialogShowing = false;
		owner.callBack.loginOnFinish("关闭登陆界面", 2);
	}
}
