/*
 * Handler shared by the login and payment flows: message 1 shows the QQ login dialog unless the
 * owner's flag says it is already shown, and messages 9000 and 9001 become pay results 0 and -2.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

class LoginPayHandler extends Handler {
	
	final YsdkImplBase owner;

	LoginPayHandler(YsdkImplBase owner) {
		// The no-argument Handler constructor binds to the Looper of the thread that builds this
		// object, so messages are handled there.
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1 && owner.qqLoginDialog!= null && !owner.dialogShown) {
			owner.qqLoginDialog.show();
			Logger.d("登录窗口弹出");
			owner.dialogShown = true;
		}
		// 9000 reports a finished payment, 9001 an unfinished one
		if(msg.what == 9000){
			owner.implCallback.onPayFinish(0);
		}else if(msg.what == 9001){
			owner.implCallback.onPayFinish(-2);
		}
	}

}
