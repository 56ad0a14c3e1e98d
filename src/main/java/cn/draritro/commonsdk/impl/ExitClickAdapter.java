/*
 * Turns each of the three exit-dialog choices into an exitViewOnFinish call on the owning
 * LewanCommonSdk's sdkCallback. Only onExit reports 0; the other two report -1.
 */
package cn.draritro.commonsdk.impl;

import com.lewanduo.sdk.util.PromptManager;

class ExitClickAdapter implements PromptManager.ExitClickListener {
	final LewanCommonSdk sdk;

	ExitClickAdapter(LewanCommonSdk LewanCommonSdk1) {
		sdk = LewanCommonSdk1;
	}

	public void onCancer() {
		sdk.sdkCallback.exitViewOnFinish("继续游戏", -1);
	}

	public void onExit() {
		sdk.sdkCallback.exitViewOnFinish("游戏退出", 0);
	}

	public void onmore() {
		sdk.sdkCallback.exitViewOnFinish("继续游戏", -1);
	}

}
