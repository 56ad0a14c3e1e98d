package cn.draritro.control;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

/**
 * Runs channel initialisation when message 1 arrives. The init flag is set before the channel's
 * init call. Other message codes are ignored.
 */
class InitHandler extends Handler {
	final CommonSdkImpl impl;

	InitHandler(CommonSdkImpl cls) {
		impl = cls;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		if (paramMessage.what == 1) {
			Logger.d("init sdk");
			impl.isInitOK = true;
			CommonSdkImpl.access$400(impl).init(CommonSdkImpl.access$100(impl),CommonSdkImpl.access$200(impl), CommonSdkImpl.access$300(impl),
					new SdkCallbackImpl(CommonSdkImpl.access$100(impl),CommonSdkImpl.access$300(impl), CommonSdkImpl.access$400(impl)));
		}
	}
}
