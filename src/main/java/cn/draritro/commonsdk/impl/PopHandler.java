/*
 * When any message arrives, makes the Anzhi floating window visible on the channel's activity; the
 * message contents are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import com.anzhi.sdk.middle.manage.AnzhiSDK;

/**
 * Handler:收到消息后显示安智悬浮窗
 */
class PopHandler extends Handler {

	final AnzhiChannel sdk;

	
	PopHandler(AnzhiChannel anzhiChannel) {
		sdk = anzhiChannel;
	}
	@Override
	public void handleMessage(Message msg) {
		sdk.getAnzhiSdk().setPopVisible(sdk.getActivity(), true);
	}
}
