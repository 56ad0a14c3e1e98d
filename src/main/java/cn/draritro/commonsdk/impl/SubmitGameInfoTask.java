package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class SubmitGameInfoTask implements Runnable {

	final CommonSdkExtendData extendData;
	final AnzhiChannel sdk;
	
	SubmitGameInfoTask(AnzhiChannel channel, CommonSdkExtendData extendData) {
		sdk = channel;
		this.extendData = extendData;
	}

    @Override
    public void run() {
    	// This thread gets a Looper; loop() handles what is already due after subGameInfo, then ends.
    	Looper.prepare();
        sdk.getAnzhiSdk().subGameInfo(AnzhiChannel.buildExtendParams(sdk, extendData));
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
