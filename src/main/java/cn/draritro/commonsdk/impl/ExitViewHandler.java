/*
 * Handles every message posted to the SDK's handler, ignoring its content, by reporting exit
 * finished with code 0 to the game callback.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

class ExitViewHandler extends Handler {
 final LenovoCommonSdk lenovoSdk;

	ExitViewHandler( LenovoCommonSdk lenovoSdk)
	{
		super();
		this.lenovoSdk = lenovoSdk;
	}

	@Override
	public void handleMessage(Message msg) {
		lenovoSdk.callBack.exitViewOnFinish("退出游戏", 0);
	}

}
