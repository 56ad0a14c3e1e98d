/*
 * Handles the login verdict posted to the handler that UserListener gives to onLoginSuccess. On
 * what 200 it copies userId from the login-info singleton, gives it to the proxy as both uid and
 * user name, starts server init and shows the float menu. Any other code reports -1 and hides the
 * menu.
 */
package cn.draritro.commonsdk.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import com.sandglass.game.SGGameProxy;

/** 
 * 处理登陆结果
 */
@SuppressLint("HandlerLeak")
class LoginResultHandler extends Handler{
	final ChannelSdkImpl owner;

	LoginResultHandler(ChannelSdkImpl channelSdkImpl) {
		this.owner = channelSdkImpl;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 200){
			/**登陆成功的情况下调用*/
			owner.userId = CommonBackLoginInfo.getInstance().userId;
			SGGameProxy.instance().setUid(owner.userId);
			/*用户名称*/
			SGGameProxy.instance().setUName(owner.userId);
			owner.initServer();
			
			SGGameProxy.instance().showFloatMenu(owner.activity);
		}else{
			owner.implCallback.onLoginFail(-1);
			SGGameProxy.instance().hideFloatMenu(owner.activity);
		}
	}
}
