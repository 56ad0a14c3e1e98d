/*
 * Maps a fixed-price payment result onto implCallback.onPayFinish. An OK result gives 0 and any
 * other result gives -2.
 */
package cn.draritro.commonsdk.impl;

import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.model.SGResult;

class FixedPayCallback implements SGPayCallBackInf{
	final ChannelSdkImpl owner;

	FixedPayCallback(ChannelSdkImpl channelSdkImpl) {
		owner = channelSdkImpl;
	}

	public void onPay(SGResult result) {
		boolean isSuccess = result.isOK();
		if(isSuccess){
			owner.implCallback.onPayFinish(0);
		}else{
			owner.implCallback.onPayFinish(-2);
		}
		
	}
}
