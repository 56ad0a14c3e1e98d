/*
 * Runs the Baidu CPS start-up on its own thread with a Looper. It waits two seconds, initializes
 * the SDK and starts promotion, then registers the sdk's ActionReceiver for the user-change and
 * pay broadcasts. Only then does it set ready, which controlFlow checks before forwarding resume
 * and pause.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;

import cn.draritro.commonsdk.util.Logger;

class BaiduCpsInitTask implements Runnable {

    final BaiduCpsSdk sdk;

    final Activity activity;

    BaiduCpsInitTask(BaiduCpsSdk sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }


    @Override
    public void run() {
        // prepare must run before anything on this thread creates a Handler; loop at the end keeps
        // the thread serving its queue and does not return while the looper runs.
        Looper.prepare();
        try {
            Logger.d("bdcps sleep 2s");
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        sdk.initSdk();
        sdk.startPromotion();

        sdk.receiver = sdk.new ActionReceiver();
        IntentFilter filter = new IntentFilter("cn.draritro.change.user");
        filter.addAction("cn.draritro.sdk.pay.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(sdk.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(sdk.receiver, filter);
        }
        // ready is set only after the receiver is registered, so a true value also means receiver
        // is non-null.
        sdk.ready = true;
        Looper.loop();
    }
}
