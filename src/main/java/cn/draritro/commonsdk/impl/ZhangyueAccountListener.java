/*
 * Handles Zhangyue account authorisation: errors and refused authorisations report login failure
 * -1, while success stores the open id on the channel and starts a TokenVerifyTask thread with the
 * token.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import cn.draritro.commonsdk.util.Logger;

import com.zhangyue.iReader.account.IAccountProviderListener;

class ZhangyueAccountListener implements IAccountProviderListener {

	final ZhangyueChannel owner;

	ZhangyueAccountListener(ZhangyueChannel owner) {
		this.owner=owner;
	}

	@Override
	public void onError(int errorCode) {
		Log.e("LOG", "ERROR:" + errorCode);
		owner.implCallback.onLoginFail(-1);
	}

	@Override
	public void onResult(boolean isSuccess, String openId, String token) {
		if (isSuccess) {// 授权登陆成功
			owner.openUid = openId;
			{
				Logger.d("授权成功，去服务器校验登陆 ");
				// The success report runs on its own thread, so this callback returns at once.
				new Thread(new TokenVerifyTask(this, token)).start();
			}
		} else {// 授权登陆失败
			owner.implCallback.onLoginFail(-1);
		}
	}

}
