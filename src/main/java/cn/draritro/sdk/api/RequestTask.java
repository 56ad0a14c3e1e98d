package cn.draritro.sdk.api;

import android.os.Handler;
import android.os.Message;

/** Sends one request (GET without a body, else POST) and hands the answer text to the handler. */
class RequestTask implements Runnable {
    final SdkApiClient client;
    final String url;
    final String body;
    final Handler handler;

    RequestTask(SdkApiClient client, String url, String body, Handler handler) {
        this.client = client;
        this.url = url;
        this.body = body;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        message.obj = client.readStream(body == null ? client.requestGet(url) : client.requestPost(url, body));
        handler.sendMessage(message);
    }
}
