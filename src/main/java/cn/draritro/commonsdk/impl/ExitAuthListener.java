/*
 * Receives the quit result; only a successful one posts empty message 0 to the SDK's handler,
 * which then reports the exit.
 */
package cn.draritro.commonsdk.impl;

import com.lenovo.lsf.gamesdk.IAuthResult;

class ExitAuthListener implements IAuthResult {
 final LenovoCommonSdk lenovoSdk;

	ExitAuthListener( LenovoCommonSdk lenovoSdk)
	{
		this.lenovoSdk = lenovoSdk;
	}

	public void onFinished(boolean isLoginSuccess, String info) {
		if (isLoginSuccess) {
			lenovoSdk.handler.sendEmptyMessage(0);
		}

	}

}
