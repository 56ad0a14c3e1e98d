/*
 * Reports Baidu SDK initialization to the common callback: result 0 as success (0), anything else
 * as failure (-1).
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.baidu.gamesdk.IResponse;

class InitResponse implements IResponse<Void> {
	final BaiduChannel sdk;

	InitResponse(BaiduChannel b) {
		sdk = b;
	}

	@Override
	public void onResponse(int resultCode, String resultDesc, Void data) {
		handleInitResult(resultCode, resultDesc, data);
	}

	private void handleInitResult(int resultCode, String resultDesc, Void data) {
		switch (resultCode) {
		case 0:
			// After success, a DelayedMessageTask on a separate thread requests the announcement
			// 500 ms later.
			getCallBack().initOnFinish("初始化成功", 0);

			// 延时后获取公告
			Thread t = new Thread(new DelayedMessageTask(this));
			t.start();
			break;
		default:
			getCallBack().initOnFinish("初始化失败", -1);
			break;
		}

	}

	private CommonSdkCallBack getCallBack() {
		return BaiduChannel.getCallBack(sdk);
	}
}
