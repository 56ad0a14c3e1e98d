/*
 * Logs the extend data, then reports it through ChannelSdkBase.reportRole on whatever thread runs
 * this task.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.Logger;

class SubmitExtendDataLogTask implements Runnable {
    final ChannelSdkBase channel;
    final CommonSdkExtendData extendData;
    final Activity activity;

    SubmitExtendDataLogTask(ChannelSdkBase channel, CommonSdkExtendData extendData, Activity activity) {
        this.channel = channel;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Code run by reportRole on this thread gets a Looper for its handlers; quitting before
        // loop() lets loop() finish due messages and return.
        Looper.prepare();
        Logger.d("uc submitExtendData data:" + this.extendData.toString());
        ChannelSdkBase.reportRole(this.activity, this.extendData);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
