/*
 * Polls the shared image cache once a second, up to 30 times, until a running download stores a
 * bitmap for the url, then asks the UI handler to show it; after 30 empty polls it ends without
 * changing the view.
 */
package cn.draritro.control.net;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

final class CacheWaiter implements Runnable {
	final String url;
	final ImageView imageView;

	CacheWaiter(String url, ImageView imageView) {
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		for (int i = 0; i < 30; i++) {
			try {
				Thread.sleep(1000);
				Bitmap bm = ImageLoader.cache.get(url);
				if (bm == null) {
					continue;
				}
				Message msg = new Message();
				Bundle b = new Bundle();
				b.putString("url", url);
				msg.what = 2;// 使用缓存图片
				msg.setData(b);
				msg.obj = imageView;
				ImageLoader.uiHandler.sendMessage(msg);
				break;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
}
