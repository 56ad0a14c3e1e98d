/*
 * Handles a logout from the payment SDK by asking the adapter's SDK callback to close the game
 * view with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.anfeng.pay.inter.LogoutCallback;

class AnFengLogoutCallback implements LogoutCallback {

	private final AnFengAdapter adapter;

	AnFengLogoutCallback(AnFengAdapter adapter) {
		this.adapter = adapter;
	}

	public void onLogout() {
		AnFengAdapter.getSdkCallBack(adapter).exitViewOnFinish("游戏退出", 0);
	}

}
