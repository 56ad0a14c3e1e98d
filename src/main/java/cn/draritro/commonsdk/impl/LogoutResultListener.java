/*
 * Turns the SQwan logout result into the exit-dialog callback: success reports code 0 to quit the
 * game, failure reports -1 to keep playing.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class LogoutResultListener implements SQResultListener {

	final UmipaySdkImpl owner;

	LogoutResultListener(UmipaySdkImpl owner) {
		this.owner=owner;
	}

	@Override
	public void onFailture(int code, String msg) {
		owner.sdkCallBack.exitViewOnFinish("继续游戏", -1);
	}

	@Override
	public void onSuccess(Bundle bundle) {
		owner.sdkCallBack.exitViewOnFinish("游戏退出", 0);
	}

}
