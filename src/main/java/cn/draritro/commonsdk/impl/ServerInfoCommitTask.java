package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.changmeng.sdk.ChangMengPlatform;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;

class ServerInfoCommitTask implements Runnable {
	CommonSdkExtendData extendData;
	ChangMengImpl changMengImpl;
	
	public ServerInfoCommitTask(ChangMengImpl changMengImpl,CommonSdkExtendData extendData) {
		this.changMengImpl = changMengImpl;
		this.extendData = extendData;
	}
	
	@Override
	public void run() {
		// Gives this worker thread a message queue so Handlers used by the SDK call can work.
		// The looper is quit first, so loop() handles what is already due and returns.
		Looper.prepare();
		ChangMengPlatform.getInstance().ServerIDNameCommit(extendData.getServceId(), extendData.getServceName());
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
	
}
