/*
 * Runnable that fetches the bind-phone page URL for the guid of the current login. It sends that
 * guid, under the key "guid", with the channel ID through OrderManager.
 */
package cn.draritro.control;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.control.net.OrderManager;

import java.util.HashMap;

class BindPhoneUrlTask implements Runnable {
	final CommonSdkImpl impl;
	final KKKCallback callback;

	BindPhoneUrlTask(CommonSdkImpl impl, KKKCallback cb) {
		this.impl = impl;
		callback = cb;
	}
	
	@Override
	public void run() {
		String guid = CommonBackLoginInfo.getInstance().guid;
		
		HashMap<String, String> directBindPhoneCodeRequest = new HashMap<>();
		directBindPhoneCodeRequest.put("guid", guid);
		String url = OrderManager.getInstance(impl.mActivity)
				.getBindPhoneUrl(impl.mImpl.getChannelID(), directBindPhoneCodeRequest);
		// There is no failure branch here: whatever getBindPhoneUrl returns goes to onSuccess.
		callback.onSuccess(url);
	}
}
