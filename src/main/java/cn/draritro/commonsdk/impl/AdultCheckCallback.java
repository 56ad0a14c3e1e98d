/*
 * Handles the 360 SDK's adult-status query and forwards the raw response string to the common
 * callback: any non-empty response is reported with status 0, and empty or null data with -1.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdultCheckCallback implements IDispatcherCallback {

	final Qihoo360Sdk owner;

	AdultCheckCallback(Qihoo360Sdk owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onFinished(String data) {
		Logger.d("getAdult" + data);
		int isAdult = 0;
		if (!TextUtils.isEmpty(data)) {
			try {
				// Parsing only runs for non-empty data; a malformed body or a missing key throws
				// JSONException, which is printed, and the result is still reported below.
				JSONObject jsonRes = new JSONObject(data);

				int errCode = jsonRes.getInt("error_code");
				if (errCode == 0) {
					JSONObject content = jsonRes.getJSONObject("content");
					JSONArray array = content.getJSONArray("ret");
					JSONObject object = array.getJSONObject(0);
					object.getInt("status");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			owner.getCommonSdkCallBack().getAdultOnFinish(data, isAdult);
		}else{
			owner.getCommonSdkCallBack().getAdultOnFinish(data, -1);
		}
	}

}
