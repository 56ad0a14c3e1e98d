/*
 * Handles Kaopu logout events through the SDK reference held by the auth listener.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.kaopu.supersdk.callback.KPLogoutCallBack;

class KaopuLogoutListener implements KPLogoutCallBack {
	KaopuLogoutListener(KaopuAuthListener paramKaopuAuthListener) {
		authListener = paramKaopuAuthListener;
	}

	/**
	 * True reports a completed account switch with code 0. False means no login box was raised, so
	 * login restarts on the last stored activity.
	 */
	public void onLogout(boolean paramBoolean) {
		if(paramBoolean){
			Logger.d("onLogout");		  
			authListener.sdk.commonCallBack.ReloginOnFinish("切换成功", 0);
		}else{
			Logger.d("未唤起登录框");
			authListener.sdk.login(authListener.sdk.activity,null);
		}
	}

	final KaopuAuthListener authListener;
}
