/*
 * Turns Kaopu login results into calls on the shared KaopuSdk. Cancel and failure both report
 * failure code -1 through reportLoginFail. Success first stores the user id and name on the SDK
 * fields, then passes them on with three null extras.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.model.UserInfo;

class KaopuLoginListener implements KPLoginCallBack {
	KaopuLoginListener(KaopuSdk paramKaopuSdk) {
		sdk = paramKaopuSdk;
	}

	public void onLoginCanceled() {
		sdk.reportLoginFail();
	}

	public void onLoginFailed() {
		Logger.d("onLoginFailed");
		sdk.reportLoginFail();
	}

	public void onLoginSuccess(UserInfo paramUserInfo) {
		sdk.userId = paramUserInfo.getUserid();
		sdk.userName = paramUserInfo.getUsername();
		Logger.d("onLoginSuccess uid=" + sdk.userId);
		sdk.callback.onLoginSuccess(sdk.userId, sdk.userName, null, null, null);

	}

	final KaopuSdk sdk;
}
