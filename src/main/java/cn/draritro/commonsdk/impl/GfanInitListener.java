/*
 * Passes the end of Gfan initialization on to the KKKCallback given to initWelcomeActivity, always
 * reporting success with a null argument.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.KKKCallback;

import com.mappn.sdk.init.InitControl;

class GfanInitListener implements InitControl.Listener {

	final GfanChannel channel;
	final KKKCallback callback;

	GfanInitListener(GfanChannel channel, KKKCallback callback) {
		this.channel = channel;
		this.callback = callback;
	}

	@Override
	public void onComplete() {
		callback.onSuccess(null);
	}
}
