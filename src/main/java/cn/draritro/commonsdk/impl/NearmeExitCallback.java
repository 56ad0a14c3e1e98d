/*
 * Forwards the Nearme exit-game event to the common SDK callback taken from the outer
 * implementation, reporting a finished exit with code 0.
 */
package cn.draritro.commonsdk.impl;

import com.nearme.game.sdk.callback.GameExitCallback;

class NearmeExitCallback implements GameExitCallback {
	final NearmeImpl outer;

	NearmeExitCallback(NearmeImpl outer) {
		this.outer = outer;
	}

	@Override
	public void exitGame() {
		NearmeImpl.getSdkCallBack(this.outer).exitViewOnFinish("游戏退出",
				0);
	}
}
