/*
 * Passes the Kaopu exit confirmation to the game's exit callback with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.kaopu.supersdk.callback.KPExitCallBack;

class KaopuExitListener implements KPExitCallBack {
	KaopuExitListener(KaopuSdk paramKaopuSdk) {
		sdk = paramKaopuSdk;
	}

	final KaopuSdk sdk;

	public void exitSuccess() {
		sdk.commonCallBack.exitViewOnFinish("退出成功", 0);
	}
}
