/*
 * Handler that MomoSdk passes to the game on login success; a message whose what is 200 copies the
 * stored login user id into MomoSdk and shows the floating logo at the lower left of the saved
 * activity.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;

import com.immomo.gamesdk.manager.MsgManager;
import com.immomo.gamesdk.util.MDKLogoPlaceType;

class DropzoneHandler extends Handler {
	final MomoSdk momoSdk;
	DropzoneHandler(MomoSdk momoSdk) {
		super();
		this.momoSdk = momoSdk;
	}

	@Override
	public void handleMessage(Message msg) 
	{
		if (msg.what == 200)
		{
			momoSdk.userId = CommonBackLoginInfo.getInstance().userId;
			MsgManager msgManager = MsgManager.getDefaultMsgManager(momoSdk.activity);  
			msgManager.showDropzone(momoSdk.activity, MDKLogoPlaceType.MDKLogoPlaceLeftLower);//显示浮标
			Logger.d("显示浮标");
		}
	}
}
