/*
 * Runs GameSdk initialization on a worker thread. It prepares a Looper, waits three seconds, calls
 * initSdk with an InitCallback, and then loops so the thread keeps handling messages.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.util.Logger;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.entities.AppInfo;

class InitRunnable implements Runnable {
    final NubiaSdkImpl owner;
    final Activity activity;
    final AppInfo appInfo;

    InitRunnable(NubiaSdkImpl nubiaSdk, Activity activity, AppInfo appInfo) {
        this.owner = nubiaSdk;
        this.activity = activity;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        // The thread needs its own message queue before initSdk and loop run. Because prepare
        // throws on a second call, each run needs a fresh thread.
        Looper.prepare();
        try {
            Logger.d("延迟3秒调用初始化");
            Thread.sleep(3000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        GameSdk.initSdk(activity, appInfo, new InitCallback(this));
        // loop blocks, so this thread stays alive until its Looper quits.
        Looper.loop();
    }
}
