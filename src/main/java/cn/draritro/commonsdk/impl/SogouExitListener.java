/*
 * When the exit dialog completes, reports the game exit with code 0 through the owning
 * SogouChannel's callback.
 */
package cn.draritro.commonsdk.impl;

import android.content.Context;

import com.sogou.gamecenter.sdk.listener.OnExitListener;

class SogouExitListener extends OnExitListener {
	final SogouChannel owner;

	SogouExitListener(SogouChannel owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onCompleted() {
		owner.callBack.exitViewOnFinish("游戏退出", 0);
	}
}
