/*
 * Maps each pay result code to onPayFinish: 1001 gives 0, and every other code gives -2, with 1003
 * logged as a cancel.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.lenovo.lsf.gamesdk.IPayResult;

class LenovoPayListener implements IPayResult {
 final LenovoCommonSdk lenovoSdk;

	LenovoPayListener( LenovoCommonSdk lenovoSdk)
	{
		this.lenovoSdk = lenovoSdk;
	}

	public void onPayResult(int resultCode, String orderid, String extraInfo) {
		if (resultCode == 1001) {
			lenovoSdk.implCallback.onPayFinish(0);
		}else if (resultCode == 1003) {
			lenovoSdk.implCallback.onPayFinish(-2);
			Logger.d("return cancel");
		} else {
			Logger.d("支付失败");
			lenovoSdk.implCallback.onPayFinish(-2);
		}
	}

}
