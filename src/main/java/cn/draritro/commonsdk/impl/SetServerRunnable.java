package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class SetServerRunnable implements Runnable {
    final OperateSdkImpl owner;
    final CommonSdkExtendData extendData;

    SetServerRunnable(OperateSdkImpl owner, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this worker thread a message queue before setServer runs. loop() then processes
        // what is already due and returns, the looper being quit.
        Looper.prepare();
        if (owner.operateCenter != null) {
            owner.operateCenter.setServer(extendData.getServceId() + "");
        }
        Looper.myLooper().quitSafely();
        Looper.loop();

    }
}
