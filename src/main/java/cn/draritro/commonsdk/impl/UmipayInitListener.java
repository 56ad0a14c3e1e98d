/*
 * Forwards Umipay init results to the stored callback: code 0 reports success and creates the
 * floating menu on the channel's activity, while any other code reports -1 with the SDK message
 * appended.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import net.ouwan.umipay.android.api.InitCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;

class UmipayInitListener implements InitCallbackListener {

	final UmipayChannelImpl sdk;
	final CommonSdkCallBack callBack;

	UmipayInitListener(UmipayChannelImpl sdk, CommonSdkCallBack callBack) {
		this.sdk=sdk;
		this.callBack=callBack;
	}

	@Override
	public void onSdkInitFinished(int code, String msg) {
		if (code == 0) {
			callBack.initOnFinish("初始化成功", 0);
			UmipayFloatMenu.getInstance().create(sdk.getActivity());

		} else {
			callBack.initOnFinish("初始化失败" + msg, -1);
		}
	}

}
