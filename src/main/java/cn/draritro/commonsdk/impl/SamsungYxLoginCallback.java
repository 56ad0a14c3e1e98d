/*
 * Turns IAppPay login outcomes into the common login callback for SamsungYxChannelImpl. Cancel and
 * failure both report -1, so callers cannot tell them apart. Success is accepted only when
 * checkLoginResult, given payKey, returns a non-empty map.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.iapppay.interfaces.callback.ILoginResultCallback;
import com.iapppay.sdk.main.IAppPayOrderUtils;

import java.util.Map;

class SamsungYxLoginCallback implements ILoginResultCallback {
	final SamsungYxChannelImpl channel;

	SamsungYxLoginCallback(SamsungYxChannelImpl channel) {
		this.channel = channel;
	}

	@Override
	public void onCanceled() {
		// 用户取消登录
		Logger.d("三星游戏startLogin.onCanceled");
		channel.callback.onLoginFail(-1);
	}

	@Override
	public void onFaild(String errorCode,String errorMessage) {
		Logger.d("三星游戏startLogin.onFaild  errorCode="+errorCode+" errorMessage="+errorMessage);
		// errorCode and errorMessage are only logged.
		channel.callback.onLoginFail(-1);
	}

	@Override
	public void onSuccess(Map<String, String> result) {
		// 返回的result需要验签
		Map<String, String> checkLoginParams = IAppPayOrderUtils.checkLoginResult(result,channel.payKey);

		Logger.d("三星游戏startLogin.onSuccess");
		if(checkLoginParams != null && !checkLoginParams.isEmpty()){

			// 记录用户ID，支付时作为appuserid
			channel.loginUserId = result.get("iapppayUserid");

			// The same id goes in as both the first and second argument, and no JSON or other data
			// is sent.
			channel.callback.onLoginSuccess(channel.loginUserId, channel.loginUserId, null, null, null);
		}else{
			channel.callback.onLoginFail(-1);
		}
	}
}
