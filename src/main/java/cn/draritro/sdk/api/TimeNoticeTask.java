package cn.draritro.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

class TimeNoticeTask implements Runnable{
    static String url = "http://files.example/sdk/downtime.json";


    TimeNoticeTask(SdkApiClient client, Handler mainHandler){
        this.client=client;
        this.handler=mainHandler;
    }
    final SdkApiClient client;
    final Handler handler;

    @Override
    public void run() {
        // A pooled thread keeps the looper of an earlier task, so one is prepared only when none is
        // there. It is quit before Looper.loop(), which returns after the messages already due.
        if (Looper.myLooper() == null) Looper.prepare();
        Logger.d("down time notice url:" + url);
        String string = client.readStream(client.requestGet(url));
        // An empty or null response becomes "", so the handler always gets a String.
        if (TextUtils.isEmpty(string)) {
            string="";
        }
        Logger.d("down time notice response result:" + string);
        Message message = new Message();//向主线程发送消息
        message.obj = string;
        handler.sendMessage(message);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
