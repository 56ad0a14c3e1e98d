/*
 * Handles the result of the 360 exit view. Only a parsed "which" of 2 acts: it sends exit role
 * data when extend data has been stored, then reports the exit to the common callback with code 0.
 * Other values and empty data do nothing.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackExitInfo;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class ExitViewCallback implements IDispatcherCallback {
	
	final Qihoo360Sdk owner;

	ExitViewCallback(Qihoo360Sdk owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFinished(String data) {
		if (!TextUtils.isEmpty(data)) {
			CommonBackExitInfo parseJson = CommonBackExitInfo.parseJson(data);
			switch (parseJson.which) {
			case 2:
				if (Qihoo360Sdk.extendData != null) {
					Qihoo360Sdk.sendExitData(owner.getActivity(), Qihoo360Sdk.extendData);
				}
				owner.getCommonSdkCallBack().exitViewOnFinish(parseJson.toString(), 0);
				break;
			}
		}
	}

}
