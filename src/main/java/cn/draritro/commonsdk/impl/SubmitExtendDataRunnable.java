package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.Logger;

class SubmitExtendDataRunnable implements Runnable {
    final VivoSdk sdk;
    final Activity activity;
    final CommonSdkExtendData extendData;

    SubmitExtendDataRunnable(VivoSdk sdk, Activity activity, CommonSdkExtendData extendData) {
        this.sdk = sdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Prepares a Looper before the submit so handlers made on this thread have one; loop()
        // then handles what is already due and returns.
        Looper.prepare();
        Logger.d("submitExtendData");
        VivoSdk.reportRole(this.activity, this.extendData);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
