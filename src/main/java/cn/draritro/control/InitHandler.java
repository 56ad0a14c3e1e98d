/*
 * Handler that reacts only to messages whose what is 1. It marks the implementation as
 * initialised, then runs the channel init with the stored activity, init info and callback,
 * wrapped in an SdkCallbackImpl.
 */
package cn.draritro.control;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

class InitHandler extends Handler {
	final CommonSdkImpl impl;

	InitHandler(CommonSdkImpl impl) {
		this.impl = impl;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			Logger.d("init sdk");
			impl.isInitOK = true;
			impl.mImpl.init(impl.mActivity,impl.sdkInitInfo, impl.mBack,
					new SdkCallbackImpl(impl.mActivity,impl.mBack, impl.mImpl));
		}
	}
}
