/*
 * On game exit, clears the channel's stored login uid before telling the common callback that the
 * exit view finished with code 0.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.baidu.gamesdk.OnGameExitListener;

class GameExitListener implements OnGameExitListener {

	final BaiduChannel sdk;

	GameExitListener(BaiduChannel b) {
		sdk = b;
	}

	@Override
	public void onGameExit() {
		sdk.loginUid = null;
		getCallBack().exitViewOnFinish("退出游戏", 0);
	}

	private CommonSdkCallBack getCallBack() {
		return BaiduChannel.getCallBack(sdk);
	}
}
