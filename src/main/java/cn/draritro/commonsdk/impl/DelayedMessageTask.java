/*
 * Waits half a second on its own thread, then posts message 1233 to the channel's handler to fetch
 * the announcement.
 */
package cn.draritro.commonsdk.impl;

import android.os.Message;

class DelayedMessageTask implements Runnable {

	final InitResponse parent;

	DelayedMessageTask(InitResponse i) {
		parent = i;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(500);
			Message msg = new Message();
			msg.what = 1233;
			BaiduChannel.getHandler(parent.sdk).sendMessage(msg);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
