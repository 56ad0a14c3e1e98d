package cn.draritro.sdk;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.sdk.api.InitCallBack;
import cn.draritro.sdk.api.RequestCallback;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.util.FileUtils;

/**
 * The init reply: saves the decrypted init data (INIT.DAT), then loads it (notice, image cache,
 * last user). Reports the result only when showDialog is set; else initSdk already reported.
 */
class InitCallBackAdapter implements RequestCallback {
	private final boolean showDialog;
	private final Activity activity;
	private final InitCallBack callBack;

	InitCallBackAdapter(boolean showDialog, Activity activity, InitCallBack callBack) {
		this.showDialog = showDialog;
		this.activity = activity;
		this.callBack = callBack;
	}

	@Override
	public void onResult(String result) {
		boolean ok = false;
		if (!TextUtils.isEmpty(result)) {
			try {
				FileUtils.saveInitData(activity, SdkApiClient.getInstance(activity).decryptResponse(result));
				ok = KkkService.loadEntryInfo(activity) != null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (showDialog) {
			callBack.callback(ok ? 0 : 1, ok ? "初始化成功" : "初始化失败");
		}
	}
}
