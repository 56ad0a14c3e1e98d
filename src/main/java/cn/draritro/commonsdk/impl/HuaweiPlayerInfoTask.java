package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

/**
 * Runs addPlayerInfo on a worker thread that has a Looper. As with any Looper thread, use a
 * fresh thread per run.
 */
class HuaweiPlayerInfoTask implements Runnable {
    final Activity activity;
    final HuaweiSdk channel;
    final CommonSdkExtendData extendData;

    HuaweiPlayerInfoTask(HuaweiSdk channel, Activity activity, CommonSdkExtendData extendData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        channel.addPlayerInfo(activity, extendData);
        // The Looper is quit first, so the loop handles what is already due and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
