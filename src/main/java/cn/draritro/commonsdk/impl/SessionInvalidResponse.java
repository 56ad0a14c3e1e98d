/*
 * Responds to Baidu's session-invalid notice: for result 0 it clears the stored login uid and
 * reports a relogin with code 3; other results are ignored.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.Logger;

import com.baidu.gamesdk.IResponse;

class SessionInvalidResponse implements IResponse<Void> {

	final BaiduChannel sdk;

	SessionInvalidResponse(BaiduChannel channel) {
		sdk = channel;
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, Void data) {
		handleSessionInvalid(resultCode, resultDesc, data);
	}

	private void handleSessionInvalid(int resultCode, String resultDesc, Void data) {
		if (resultCode == 0) {
			// Clearing first means loginUid is already null when ReloginOnFinish runs.
			sdk.loginUid = null;
			Logger.d("setSessionInvalidListener 用户回话失效");
			getCallBack().ReloginOnFinish("切换账号成功", 3);
		}
	}

	private CommonSdkCallBack getCallBack() {
		return BaiduChannel.getCallBack(sdk);
	}

}
