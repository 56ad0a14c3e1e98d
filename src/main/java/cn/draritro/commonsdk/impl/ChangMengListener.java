/*
 * Turns ChangMengPlatform result messages into the common callbacks by matching msg.what codes.
 * Init codes go to sdkCallBack's initOnFinish, and login, register and pay codes go to
 * implCallback. Successful logout or account switch goes to ReloginOnFinish. On login-type success
 * it stores userId and userName on the shared ChangMengImpl before reporting them. Codes not
 * matched in a method are dropped with no callback.
 */
package cn.draritro.commonsdk.impl;

import android.os.Message;

import cn.changmeng.tool.CmSDKListener;
import cn.draritro.commonsdk.api.ImplCallback;

import java.util.Map;

class ChangMengListener implements CmSDKListener {
	ImplCallback implCallback;
	ChangMengImpl changMengImpl;
	public ChangMengListener(ChangMengImpl changMengImpl,ImplCallback implCallback){
		this.implCallback = implCallback;
		this.changMengImpl = changMengImpl;
	}
	
	@Override
	public void onAlipayCallback(Message msg) {
		// 400 reports pay success as 0 and 401 reports -2; any other code reports nothing.
		if(msg.what == 400){
			implCallback.onPayFinish(0);
		}else if(msg.what == 401){
			implCallback.onPayFinish(-2);
		}
	}

	@Override
	public void onChangPwdCallback(Message msg) {
		if(msg.what == 600){
			// Only 600 is reported, with code 1; 601 is ignored.
			changMengImpl.sdkCallBack.ReloginOnFinish("切换帐号成功", 1);
		}else if(msg.what == 601){
		}
	}

	@Override
	public void onInitCallback(Message msg) {
		if(msg.what == 100){
			changMengImpl.sdkCallBack.initOnFinish("初始化成功",0);
		}else if(msg.what == 101){
			changMengImpl.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
		}
		
	}

	@Override
	public void onLoginCallback(Message msg, Map<String, String> info) {
		if(msg.what == 200){
			// Stored on ChangMengImpl first so submitExtendData sees a logged-in user; 201 and 202
			// both report -1.
			changMengImpl.userId =info.get("userId");
			changMengImpl.userName =info.get("userName");
			implCallback.onLoginSuccess(changMengImpl.userId, changMengImpl.userName, null, null, null);
		}else if(msg.what == 201){
			implCallback.onLoginFail(-1);
		}else if(msg.what == 202){
			implCallback.onLoginFail(-1);
		}
	}

	@Override
	public void onLogoutCallBack(Message msg) {
		if(msg.what == 300){
			changMengImpl.sdkCallBack.ReloginOnFinish("注销成功", 1);
		}else if(msg.what == 301){
		}
	}

	@Override
	public void onOtherPayCallback(Message msg) {
		// Same mapping as the Alipay result, except that 402 also reports -2.
		if(msg.what == 400){
			implCallback.onPayFinish(0);
		}else if(msg.what == 401){
			implCallback.onPayFinish(-2);
		}else if(msg.what == 402){
			implCallback.onPayFinish(-2);
		}
	}

	@Override
	public void onPhoneRegisterCallback(Message msg,
			Map<String, String> info) {
		// Phone registration uses the same 200 and 201 codes as login and reports the same way.
		if(msg.what == 200){
		changMengImpl.userId =	info.get("userId");
		changMengImpl.userName =	info.get("userName");
		implCallback.onLoginSuccess(changMengImpl.userId, changMengImpl.userName, null, null, null);
		
		}else if(msg.what == 201){
			implCallback.onLoginFail(-1);
		}
		
	}

	@Override
	public void onRegisterCallback(Message msg, Map<String, String> info) {
		// Registration success logs the user in the same way as a login; 501 is ignored.
		if(msg.what == 500){
			changMengImpl.userId =	info.get("userId");
			changMengImpl.userName =	info.get("userName");
			implCallback.onLoginSuccess(changMengImpl.userId, changMengImpl.userName, null, null, null);
		}else if(msg.what == 501){
		}
	}
}
