/*
 * Passes each string that the Qihoo dispatcher finishes with, unchanged, to the owning
 * Qihoo360Sdk's handlePayResult.
 */
package cn.draritro.commonsdk.impl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QihooDispatcherCallback implements IDispatcherCallback {
	final Qihoo360Sdk channel;

	QihooDispatcherCallback(Qihoo360Sdk channel) {
		this.channel = channel;
	}

	public void onFinished(String data) {
		channel.handlePayResult(data);
	}
}
