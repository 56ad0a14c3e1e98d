/*
 * Polls ImageLoader.cache once a second, for up to 30 tries, for a URL whose download has already
 * begun. When the bitmap appears it posts message 2 with the URL and target view to
 * ImageLoader.mainHandler, which sets the image on the main thread.
 */
package cn.draritro.sdk.api;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

final class ImageRetryTask implements Runnable{
    ImageRetryTask(String url,ImageView imageView){
        this.url=url;
        this.target=imageView;
    }
    final String url;
    final ImageView target;
    @Override
    public void run() {
        int count = 0;
        while (count < 30) {
            try {
                Thread.sleep(1000);
                Bitmap map = (Bitmap) ImageLoader.cache.get(url);
                if (map != null) {
                    Message message = new Message();//向主线程发送消息
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    message.what = 2;
                    message.setData(bundle);
                    message.obj = target;
                    ImageLoader.mainHandler.sendMessage(message);
                    break;
                }
            } catch (InterruptedException e) {
                // An interrupt still counts as one of the 30 tries.
                e.printStackTrace();
            }
            count++;
        }
    }
}
