/*
 * Listener for the Baidu ad page; its close event is ignored.
 */
package cn.draritro.commonsdk.impl;

import com.baidu.gamesdk.ActivityAdPage;

class AdPageListener implements ActivityAdPage.Listener {
	final BaiduChannel sdk;

	AdPageListener(BaiduChannel b) {
		sdk = b;
	}

	@Override
	public void onClose() {
	}
}
