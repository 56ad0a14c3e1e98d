/*
 * Shows a pay-parameter error toast on the SDK's stored activity; startPay posts it to the UI
 * thread.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.ToastUtil;

class ToastRunnable implements Runnable {
 final LenovoCommonSdk lenovoSdk;

	ToastRunnable( LenovoCommonSdk lenovoSdk)
	{
		this.lenovoSdk = lenovoSdk;
	}

	@Override
	public void run() {
		ToastUtil.toastInfo(lenovoSdk.activity, "支付参数异常");
	}

}
