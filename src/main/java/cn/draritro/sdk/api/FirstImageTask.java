package cn.draritro.sdk.api;

import android.os.Message;
import android.widget.ImageView;

/** Loads a menu item's normal image for the ImageResultHandler. */
class FirstImageTask implements Runnable {
	final SdkApiClient client;
	final String url;
	final ImageView view;
	final ImageResultHandler handler;

	FirstImageTask(SdkApiClient client, String url, ImageView view, ImageResultHandler handler) {
		this.client = client;
		this.url = url;
		this.view = view;
		this.handler = handler;
	}

	/** 0 the normal image, 1 the pressed one. */
	int which() {
		return 0;
	}

	@Override
	public void run() {
		Message message = handler.obtainMessage(0, which(), 0, view);
		message.getData().putParcelable("bitmap", client.loadBitmap(url));
		handler.sendMessage(message);
	}
}
