/*
 * Loads remote images into ImageViews through a URL-to-Bitmap cache shared with ImageLoadHandler
 * and ImageRetryTask. A first request stores a null entry for the URL, shows a placeholder
 * drawable and hands the download to ImageLoadTask on TaskExecutor. Later requests for the same
 * URL draw the cached bitmap, or, while the entry is still null, start an ImageRetryTask that
 * polls the cache. The null entry marks a download in progress, so a URL is queued for download
 * only once.
 */
package cn.draritro.sdk.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.draritro.control.util.TaskExecutor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
    /**
     * Keys are URLs; a null value means the download has started but not finished. It is
     * synchronized because pooled and retry threads read and write it.
     */
    static Map cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    private static Drawable placeholder = null;
    static Handler mainHandler = new ImageLoadHandler();

    public static void load(Context context, final String url, ImageView target) {
        loadWithRounding(context, url, target,0);
    }

    public static void loadRounded(Context context, final String url, ImageView target) {
        loadWithRounding(context,url,target,360);
    }
    public static void loadWithRounding(Context context, final String url, ImageView target,int round) {
        if (!TextUtils.isEmpty(url)) {
            if (placeholder == null) {
                Resources resources = context.getResources();
                placeholder = resources.getDrawable(resources.getIdentifier("kkk_nodata_cat", "drawable", context.getPackageName()));
            }
            if (!url.contains("http")) {
                if (!url.contains("https")) {
                    Log.e("kkk_sdk", "image url is err "+url);
                    return;
                }
            }
            if (cache!=null&&cache.containsKey(url)) {
                Bitmap bitmap = (Bitmap) cache.get(url);
                if (bitmap == null) {
                    // 图片仍在下载，轮询缓存直到可用
                    new Thread(new ImageRetryTask(url, target)).start();
                } else {
                    target.setImageBitmap(bitmap);
                }
            } else {
                // memory cache
                cacheBitmap(url, null);
                // pending status
                target.setImageDrawable(placeholder);
                // downloading
                submitDownload(context,url,target,round);
            }
        }
    }

    private static synchronized void cacheBitmap(String key, Bitmap value) {
        cache.put(key, value);
    }

    /**
     * Draws an opaque rounded rectangle the size of the bitmap, then draws the bitmap with SRC_IN
     * so only pixels inside that shape remain; the corners stay transparent because the canvas
     * starts cleared.
     */
    static Bitmap roundCorners(Bitmap bitmap, int cornerRadius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPX = cornerRadius;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    private static void submitDownload(Context context,final String url, ImageView target,int round) {
        TaskExecutor.getInstance().execute(new ImageLoadTask(url,context,round, target));
    }
}
