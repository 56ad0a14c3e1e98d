/*
 * Turns the SdkCenterManger init result into the common init callback: code 0 reports success with
 * 0, and any other code reports failure with -1; msg is only logged.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

class SamsungInitCallback implements InitCallBack {
	final SamsungChannelImpl channel;

	SamsungInitCallback(SamsungChannelImpl channel) {
		this.channel = channel;
	}

	@Override
	public void callback(int code, String msg) {
		Logger.d("code: " + code + " ,desc: " + msg);
		if (code == 0) {
			// 初始化成功
			channel.sdkCallBack.initOnFinish("初始化成功", 0);
		} else {
			// 初始化失败
			channel.sdkCallBack.initOnFinish("初始化失败", -1);
		}
	}
}
