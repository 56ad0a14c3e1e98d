/*
 * Gives its thread a Looper and calls ChannelSdkBase.reportRole with the stored activity and
 * extend data. It then quits the Looper and loops, so loop() serves due messages and returns.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class SubmitExtendDataWorker implements Runnable {
    final ChannelSdkBase channel;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SubmitExtendDataWorker(ChannelSdkBase channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        ChannelSdkBase.reportRole(this.activity, this.extendData);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
