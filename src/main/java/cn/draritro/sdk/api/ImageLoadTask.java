/*
 * Downloads one bitmap on a worker thread and posts it to the UI side through ImageLoader's shared
 * cache and main handler. run fetches the image with SdkApiClient, rounds its corners when size is
 * non-zero, and stores the result in ImageLoader.cache under the url. If a bitmap is obtained, a
 * message carrying the url, the bitmap and the target view goes to ImageLoader.mainHandler;
 * otherwise the cache entry is removed.
 */
package cn.draritro.sdk.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.widget.ImageView;

import cn.draritro.commonsdk.util.Logger;

import java.util.Map;

final class ImageLoadTask implements Runnable {
	final Context context;
	final int size;		
	final ImageView view;
	final String url;

	ImageLoadTask(String url , Context context, int size ,ImageView view) {
		this.url=url;
		this.context = context;	
		this.size=size;
		this.view=view;
	}

	public void run() {
		// A Looper is prepared only if this thread lacks one, since myLooper() is dereferenced at
		// the end of run.
		if (Looper.myLooper() == null) Looper.prepare();
		Bitmap image = null;	
		Bitmap rounded = null;
		Message message=new Message();
		Bundle bundle=new Bundle();
		bundle.putString("url", url);
		if (image == null) {
			 Logger.d("下载开始："+url);
			  // The url is put into the cache with a null value before the download starts.
			  ImageLoader.cache.put(url, image);
			image =SdkApiClient.getInstance(context).loadBitmap(url);		
			if(size!=0&& image!=null){
				// Rounding runs only for a non-zero size and a downloaded bitmap. If rounding
				// returns null, the unrounded image is kept.
				rounded=ImageLoader.roundCorners(image, size); 
			}
			if (rounded != null) {
				image = rounded;
			}
			 Logger.d("下载完成："+url);
			// what=1 marks a finished load. The receiving handler reads "url" and "bitmap" from
			// the data bundle and the ImageView from obj.
			message.what=1;
			bundle.putParcelable("bitmap", image);
		     ImageLoader.cache.put(url, image);
		}		
		if (image!=null) {
			message.setData(bundle);
			message.obj=view;
			ImageLoader. mainHandler.sendMessage(message);
		} else {
			ImageLoader.cache.remove(url);
		}
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
