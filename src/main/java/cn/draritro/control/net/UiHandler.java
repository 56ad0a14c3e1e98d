/*
 * Sets bitmaps into views on this handler's looper thread. Code 1 carries the bitmap in the
 * message data, while code 2 carries only the url and reads the bitmap from the shared cache.
 */
package cn.draritro.control.net;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class UiHandler extends Handler{
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 1){
			ImageView imageView = (ImageView) msg.obj;
			Bitmap bm = msg.getData().getParcelable("bitmap");
			imageView.setImageBitmap(bm);
		}else if(msg.what == 2){
			String url = msg.getData().getString("url");
			ImageView imageView = (ImageView) msg.obj;
			if(ImageLoader.cache.containsKey(url)){
				Bitmap bmp = ImageLoader.cache.get(url);
				imageView.setImageBitmap(bmp);
			}
		}
	}
}
