/*
 * Maps the Umipay exit dialog result: layout id 4 reports quitting with code 0, and any other id
 * reports continuing with -1.
 */
package cn.draritro.commonsdk.impl;

import net.ouwan.umipay.android.api.ExitDialogCallbackListener;

class UmipayExitListener implements ExitDialogCallbackListener {

	final UmipayChannelImpl sdk;

	UmipayExitListener(UmipayChannelImpl sdk) {
		this.sdk=sdk;
	}

	@Override
	public void onExit(int layoutId) {
		if (layoutId == 4) {
			sdk.getSdkCallback().exitViewOnFinish("游戏退出", 0);
		} else {
			sdk.getSdkCallback().exitViewOnFinish("继续游戏", -1);
		}

	}

}
