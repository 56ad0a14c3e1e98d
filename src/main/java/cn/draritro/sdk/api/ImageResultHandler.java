/*
 * Collects the two bitmaps posted by FirstImageTask (arg1 0, normal) and SecondImageTask (arg1 1,
 * pressed) on the main looper. Once both are in, it sets a state-list drawable on the message's
 * view.
 */
package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import cn.draritro.sdk.util.Utils;

/** Puts a menu item's normal and pressed images on its view once both have loaded. */
class ImageResultHandler extends Handler {
	final SdkApiClient client;
	private Bitmap normal;
	private Bitmap pressed;

	ImageResultHandler(SdkApiClient client) {
		super(Looper.getMainLooper());
		this.client = client;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 == 0) {
			normal = msg.getData().getParcelable("bitmap");
		} else {
			pressed = msg.getData().getParcelable("bitmap");
		}
		// The images may arrive in either order; until both are non-null the view is left
		// unchanged.
		if (normal != null && pressed != null) {
			((ImageView) msg.obj).setImageDrawable(Utils.getStateListDrawable(client.context, normal, pressed));
		}
	}
}
