/*
 * Runnable that reports one order JSON, tagged with the owner's channel ID and activity, to
 * LoginReporter, off the caller's thread.
 */
package cn.draritro.control;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.util.LoginReporter;

import org.json.JSONObject;

class NoticeOrderRunnable implements Runnable {


	final JSONObject order;
	
	final SdkCallbackImpl owner;

	NoticeOrderRunnable(SdkCallbackImpl owner, JSONObject order){
		this.owner = owner;
		this.order = order;		
	}

	@Override
	public void run() {
		Logger.d("notice order to service...");
		LoginReporter.noticeOrder(owner.activity, owner.sdkInterface.getChannelID(), order);
	}
}
