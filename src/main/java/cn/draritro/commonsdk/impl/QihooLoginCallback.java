/*
 * Sends a non-empty login string to the owner's handleLoginResult. A null or empty string is
 * reported as login failure 2.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QihooLoginCallback implements IDispatcherCallback {

	final Qihoo360Sdk owner;

	QihooLoginCallback(Qihoo360Sdk owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFinished(String data) {
		if (!TextUtils.isEmpty(data)) {
			owner.handleLoginResult(data);
		} else {
			owner.notifyLoginFail(2);
		}
	}

}
