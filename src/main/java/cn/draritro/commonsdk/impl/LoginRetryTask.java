/*
 * Asks the handler up to ten times, one second apart, to show the login dialog, until a pass sees
 * the owner's dialog-shown flag set; that pass clears the flag and stops.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

class LoginRetryTask implements Runnable{

	final YsdkImplBase.SdkTaskContext holder;

	LoginRetryTask(YsdkImplBase.SdkTaskContext holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void run() {
		
		// Example: if the dialog opens after the second message, the third pass sees the flag,
		// resets it and exits; otherwise the loop ends after about ten seconds.
		for (int i = 0; i < 10; i++) {
			if(!holder.owner.dialogShown){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Logger.d("延迟1秒，触发登录，次数"+(i + 1));
				holder.owner.handler.sendEmptyMessage(1);
			}else{
				holder.owner.dialogShown = false;
				break;
			}
		}
	}
}
