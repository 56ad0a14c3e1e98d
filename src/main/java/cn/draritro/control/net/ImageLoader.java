/*
 * Loads images from http urls into ImageViews off the UI thread and shares results through one
 * static map. display marks a url as in progress with a null cache value, shows a placeholder and
 * queues an ImageDownloadTask, which calls download and roundCorners, stores the bitmap and posts
 * it through uiHandler. A later display of the same url reuses a stored bitmap, or starts a
 * CacheWaiter thread while the value is still null.
 */
package cn.draritro.control.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.draritro.control.util.TaskExecutor;
import cn.draritro.commonsdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 图片下载工具
 */
public class ImageLoader {
	
	/**
	 * A key with a null value means a download is running and a bitmap means it is done. No key
	 * means the url was never requested, or its download returned null, because ImageDownloadTask
	 * then removes the key.
	 */
	static Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private static Drawable placeholder = null;

	/**
	 * Makes up to two GET attempts and returns the first bitmap decoded from a 200 response. Other
	 * statuses and protocol or IO errors move on to the next try, and if both tries fail, the
	 * packaged drawable named kkk_nodata_cat is returned instead.
	 */
	static Bitmap download(Context context, String url) {
		HttpClient client = createHttpClient(context);
		HttpResponse response;
		Bitmap bmp = null;

		if (client == null) {
			return toBitmap(context
					.getResources()
					.getDrawable(
							context.getResources().getIdentifier(
									"kkk_nodata_cat", "drawable",
									context.getPackageName())));
		}

		HttpGet request = new HttpGet(url);

		for (int i = 0; i < 2; i++) {
			try {
				response = client.execute(request);
				final int status = response.getStatusLine().getStatusCode();
				Logger.d("status == " + status);
				if (status == HttpStatus.SC_OK) {
					InputStream is = response.getEntity().getContent();
					BitmapFactory.Options options = new BitmapFactory.Options();
					// This decodes at half width and half height with 2 bytes per pixel, so an
					// 800x600 image becomes 400x300, which is 240,000 bytes instead of 1,920,000
					// at ARGB_8888.
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					options.inSampleSize = 2;
					bmp = BitmapFactory.decodeStream(is, null, options);
					is.close();
					return bmp;
				}

			} catch (ClientProtocolException e) {
				Logger.d(e.getMessage());
				continue;
			} catch (IOException e) {
				Logger.d(e.getMessage());
				continue;
			}
		}

		if (bmp == null) {
			return toBitmap(context.getResources().getDrawable(
					context.getResources().getIdentifier("kkk_nodata_cat",
							"drawable", context.getPackageName())));
		} else {
			return bmp;
		}
	}

	/**
	 * Paints an opaque rounded rectangle the size of the bitmap, then draws the bitmap with SRC_IN
	 * so pixels survive only inside that shape. Corners stay transparent, which is why the output
	 * is ARGB_8888. With radius 10 on a 100x100 image, each corner loses a quarter circle of
	 * radius 10.
	 */
	static Bitmap roundCorners(Bitmap bitmap, int radius) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		int color = 0xFF424242;
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		final float roundPx = radius;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * The drawable must be a BitmapDrawable, or the cast throws ClassCastException.
	 */
	private static Bitmap toBitmap(Drawable drawable) {
		return ((BitmapDrawable) drawable).getBitmap();
	}

	/**
	 * WAP networks get 15-second connect and read timeouts, a 100 KB socket buffer, followed
	 * redirects and a fixed proxy on port 80. Other networks get 10-second timeouts.
	 */
	private static HttpClient createHttpClient(Context context) {

		final int timeout = 15000;
		HttpClient client;

		if (isWapNetwork(context)) {
			HttpParams params = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is
			// established.
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(params, timeout);

			HttpConnectionParams.setSocketBufferSize(params, 100 * 1024);

			HttpClientParams.setRedirecting(params, true);

			HttpHost proxy = new HttpHost("10.0.0.172", 80);
			params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			client = new DefaultHttpClient(params);
		} else {
			client = new DefaultHttpClient();
			client.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
					10000);
		}

		return client;
	}

	public static void display(Context context, String url, ImageView imageView) {
		display(context, url, imageView, 0);
	}

	public static void display(Context context, String url,
			ImageView imageView, int radius) {
		if (!TextUtils.isEmpty(url)) {

			if (placeholder == null) {
				placeholder = new BitmapDrawable();
			}
			// Only urls containing the text http get past this point; others are logged and the
			// view keeps its current image.
			if (!url.contains("http") && !url.contains("https")) {
				Log.e("kkk_sdk", "image url is err " + url);
				return;
			}

			if (cache != null && cache.containsKey(url)) {
				Bitmap bm = cache.get(url);
				// A null value means another task is still downloading, so each such call starts a
				// waiter thread instead of a second download.
				if (bm == null) {
					// 正在下载，等待缓存结果
					Thread t = new Thread(new CacheWaiter(url, imageView));
					t.start();
				} else {
					imageView.setImageBitmap(bm);
				}
				return;
			}
			// The marker is stored before the task is queued, so a display of the same url made
			// during the download waits on the cache.
			putCache(url, null);
			imageView.setImageDrawable(placeholder);
			loadAsync(context, url, imageView, radius);
		}
	}

	private static synchronized void putCache(String url, Bitmap bm) {
		cache.put(url, bm);
	}

	private static void loadAsync(Context context, String url,
			ImageView imageView, int radius) {
		TaskExecutor.getInstance().execute(
				new ImageDownloadTask(url, context, radius, imageView));
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that first initializes this class,
	 * so that thread must be the UI thread for handleMessage to touch views.
	 */
	static Handler uiHandler = new UiHandler();

	/**
	 * Returns true only when the active network's extra info equals cmwap, 3gwap or uniwap,
	 * ignoring case. No active network gives false.
	 */
	private static boolean isWapNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null) {
			return false;
		}
		String ext = info.getExtraInfo();

		boolean isWap = false;

		if (ext != null) {
			if ("cmwap".equalsIgnoreCase(ext)
					|| "3gwap".equalsIgnoreCase(ext)
					|| "uniwap".equalsIgnoreCase(ext)) {
				isWap = true;
			}
		}

		return isWap;
	}
}
