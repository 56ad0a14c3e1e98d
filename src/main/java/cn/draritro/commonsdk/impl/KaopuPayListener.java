/*
 * Maps Kaopu payment outcomes to one pay-finish code: 0 on success and -2 for both cancel and
 * failure, so the game cannot tell those two apart.
 */
package cn.draritro.commonsdk.impl;

import com.kaopu.supersdk.callback.KPPayCallBack;

class KaopuPayListener implements KPPayCallBack {
	KaopuPayListener(KaopuSdk paramKaopuSdk) {
		sdk = paramKaopuSdk;
	}

    public void onPayCancel() {
    	sdk.callback.onPayFinish(-2);
    }

    public void onPayFailed() {
    	sdk.callback.onPayFinish(-2);
    }

    public void onPaySuccess() {
    	sdk.callback.onPayFinish(0);
    }

    final KaopuSdk sdk;
}
