/*
 * Runs Baidu SDK UI calls on the thread whose Looper this Handler is bound to: message 1233
 * fetches the announcement and message 1234 shows the floating view.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

import com.baidu.gamesdk.BDGameSDK;

class AnnouncementHandler extends Handler {

	final BaiduChannel sdk;

	AnnouncementHandler(BaiduChannel b) {
		sdk = b;
	}

	@Override
	public void handleMessage(Message msg) {
		Thread.currentThread().getName();
		if (msg.what == 1233) {
			Logger.d("获取公告");
			BDGameSDK.getAnnouncementInfo(BaiduChannel.getActivity());
			Logger.d("获取公告end");
		} else if (msg.what == 1234) {
			// A failure to show the floating view is logged and swallowed.
			try {
				// 显示悬浮窗
				BDGameSDK.showFloatView(BaiduChannel.getActivity());
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("showFloatView exception");
			}
		}
	}
}
