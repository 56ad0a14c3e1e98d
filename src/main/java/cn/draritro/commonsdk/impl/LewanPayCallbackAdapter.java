/*
 * Maps LwService payment callbacks onto implCallback.onPayFinish: failure and cancel report -2,
 * while success and submission both report 0. The result maps are only written to the log.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.lewanduo.sdk.activity.ILewanPayCallBack;

import java.util.TreeMap;

class LewanPayCallbackAdapter implements ILewanPayCallBack {
  final LewanCommonSdk sdk;
  
  LewanPayCallbackAdapter(LewanCommonSdk LewanCommonSdk)
  {
    sdk = LewanCommonSdk;
  }
	
  @Override
	public void onPayFail(TreeMap<String, String> result) {
		String msg = "ILewanPayCallBack $ onPayFail ";
		Logger.d(msg + result);
		sdk.implCallback.onPayFinish(-2);
	}

	@Override
	public void onPaySuccess(TreeMap<String, String> result) {
		String msg = "ILewanPayCallBack $ onPaySuccess ";
		Logger.d(msg + result);
		sdk.implCallback.onPayFinish(0);
	}

	@Override
	public void onSubmint(TreeMap<String, String> result) {
		Logger.d("ILewanPayCallBack $ onSubmint " + result);
		// A submitted order is reported the same way as a completed payment.
		sdk.implCallback.onPayFinish(0);
	}

	@Override
	public void onCancel() {
		sdk.implCallback.onPayFinish(-2);
	}

}
