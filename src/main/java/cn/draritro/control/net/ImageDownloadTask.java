package cn.draritro.control.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import cn.draritro.commonsdk.util.Logger;

final class ImageDownloadTask implements Runnable {
	final String url;
	final Context context;
	final int radius;
	final ImageView imageView;

	ImageDownloadTask(String url, Context context, int radius,
			ImageView imageView) {
		this.url = url;
		this.context = context;
		this.radius = radius;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		// A pooled thread keeps the looper of an earlier task, so one is prepared only when none is
		// there. It is quit before Looper.loop() at the end, which then returns once the messages
		// already due are handled.
		if (Looper.myLooper() == null) Looper.prepare();
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("url", url);
		Bitmap bm = null;

		if (bm == null) {
			Logger.d("下载开始：" + url);
			ImageLoader.cache.put(url, null);
			bm = ImageLoader.download(context, url);
			if (bm != null && radius != 0) {
				Bitmap roundBmp = ImageLoader.roundCorners(bm, radius);
				if (roundBmp != null) {
					bm = roundBmp;
				}
			}
			Logger.d("下载完成：" + url);
			msg.what = 1;// 替换占位图
			b.putParcelable("bitmap", bm);
			// Replaces the in-progress null, which lets CacheWaiter threads deliver the image. If
			// download returned null, the marker is removed below and no message is sent.
			ImageLoader.cache.put(url, bm);
		}


		if(bm != null){
			msg.setData(b);
			msg.obj = imageView;
			ImageLoader.uiHandler.sendMessage(msg);
		} else {
			ImageLoader.cache.remove(url);
		}

		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
