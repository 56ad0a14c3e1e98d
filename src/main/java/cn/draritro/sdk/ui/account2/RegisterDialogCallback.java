package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.RequestCallback;

/** The answer to an account register with real name: closes the progress, then logs in. */
class RegisterDialogCallback implements RequestCallback {
	private final RegisterDialog registerDialog;
	private final Dialog dialog;
	private final Activity activity;

	RegisterDialogCallback(RegisterDialog registerDialog, Dialog dialog, Activity activity) {
		this.registerDialog = registerDialog;
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		dialog.dismiss();
		registerDialog.performRequest(null, 4, activity, result, registerDialog.clickListener);
	}
}
