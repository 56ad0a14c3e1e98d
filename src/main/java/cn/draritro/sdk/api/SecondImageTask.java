package cn.draritro.sdk.api;

import android.widget.ImageView;

/** Loads a menu item's pressed image for the ImageResultHandler. */
class SecondImageTask extends FirstImageTask {

	SecondImageTask(SdkApiClient client, String url, ImageView view, ImageResultHandler handler) {
		super(client, url, view, handler);
	}

	@Override
	int which() {
		return 1;
	}
}
