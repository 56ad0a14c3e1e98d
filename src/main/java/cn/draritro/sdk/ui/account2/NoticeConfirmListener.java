package cn.draritro.sdk.ui.account2;

import android.app.Activity;

import cn.draritro.sdk.ui.TipsDialog.TipsActionListener;

/** The service notice is the last login step: confirming it closes the login screen. */
class NoticeConfirmListener implements TipsActionListener {
	private final Activity activity;

	NoticeConfirmListener(LoginView view, Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.finish();
	}
}
