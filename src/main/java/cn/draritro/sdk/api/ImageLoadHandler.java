/*
 * Main-thread side of ImageLoader: message 1 carries a decoded bitmap in its data bundle, message
 * 2 only a URL whose bitmap is read from ImageLoader.cache; in both msg.obj is the target
 * ImageView.
 */
package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoadHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Bitmap bitmap = msg.getData().getParcelable("bitmap");
            ImageView view = (ImageView) msg.obj;
            view.setImageBitmap(bitmap);
        }else if (msg.what == 2) {
            String url = msg.getData().getString("url");
            final ImageView view = (ImageView) msg.obj;
            if (ImageLoader.cache.containsKey(url)) {
                Bitmap bitmap = (Bitmap) ImageLoader.cache.get(url);
                view.setImageBitmap(bitmap);
            }
        }
    }
}
