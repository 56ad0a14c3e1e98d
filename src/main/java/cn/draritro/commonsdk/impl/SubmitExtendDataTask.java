/*
 * Gives the running thread a short-lived Looper and reports the stored extend data through
 * ChannelSdkBase.reportRole.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class SubmitExtendDataTask implements Runnable {
    final ChannelSdkBase channel;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SubmitExtendDataTask(ChannelSdkBase channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // prepare() throws if this thread already has a Looper, so the task needs a thread without
        // one, not the main thread.
        Looper.prepare();
        ChannelSdkBase.reportRole(this.activity, this.extendData);
        // The Looper is quit first, so loop() serves the messages already due, then returns.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
