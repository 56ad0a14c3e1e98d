package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class SubmitGameInfoTask implements Runnable {

	final CommonSdkExtendData extendData;
	final AnzhiChannel sdk;
	
	SubmitGameInfoTask(AnzhiChannel c, CommonSdkExtendData data) {
		sdk = c;
		extendData = data;
	}

    @Override
    public void run() {
    	// This thread gets a Looper, and loop() keeps it running after subGameInfo returns.
    	Looper.prepare();
        sdk.getAnzhiSdk().subGameInfo(AnzhiChannel.buildExtendParams(sdk, extendData));
        Looper.loop();
    }

}
