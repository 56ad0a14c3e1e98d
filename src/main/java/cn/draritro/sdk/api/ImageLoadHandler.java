package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class ImageLoadHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        // With what 1 the bitmap comes in the bundle. With what 2 it is read again from the cache
        // by URL.
        if (msg.what == 1) {
            String url = msg.getData().getString("url");
            Bitmap bitmap = msg.getData().getParcelable("bitmap");
            ImageView view = (ImageView) msg.obj;
            view.setImageBitmap(bitmap);
        }else if (msg.what == 2) {
            String str = msg.getData().getString("url");
            final ImageView view = (ImageView) msg.obj;
            // The URL is present only once marked pending, so the bitmap read here may still be
            // null.
            boolean isContainsKey = ImageLoader.cache.containsKey(str);
            if (isContainsKey) {
                Bitmap bitmap = (Bitmap) ImageLoader.cache.get(str);
                view.setImageBitmap(bitmap);
            }
        }
    }
}
