package cn.draritro.control;

import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.control.net.OrderManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the current guid's phone-binding status. Result code 0 reports the "status"
 * integer as a string. Any other code goes to onFailure with the server's message and code; data
 * without a readable status goes there with code -1.
 */
class BindPhoneStatusTask implements Runnable {
	final CommonSdkImpl impl;
	final KKKCallback callback;
	
	BindPhoneStatusTask(CommonSdkImpl impl, KKKCallback cb) {
		this.impl = impl;
		callback = cb;
	}
	@Override
	public void run() {
		String guid = CommonBackLoginInfo.getInstance().guid;
		
		HashMap<String, String> directBindPhoneCodeRequest = new HashMap<>();
		directBindPhoneCodeRequest.put("guid", guid);
		ResultInfo re = OrderManager.getInstance(impl.mActivity)
				.checkBindPhone(impl.mImpl.getChannelID(), directBindPhoneCodeRequest);
		if (re.code == 0) {
			try {
				JSONObject jsonObject = new JSONObject(re.data);
				int status = jsonObject.getInt("status");
				callback.onSuccess(status+"");
			} catch (JSONException e) {
				e.printStackTrace();
				callback.onFailure(re.msg, -1);
			}
		} else {
			callback.onFailure(re.msg, re.code);
		}
	}
}
