/*
 * Handler that, for message code 200, calls the channel's getAdult with the channel's activity
 * field; other codes are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

class AdultHandler extends Handler{
    final Qihoo360Sdk channel;

    AdultHandler(Qihoo360Sdk sdk){
        channel = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                channel.getAdult(channel.activity);
                break;
        }
    }
}
