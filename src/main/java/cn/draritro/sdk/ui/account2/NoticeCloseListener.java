package cn.draritro.sdk.ui.account2;

import android.app.Activity;

import cn.draritro.sdk.ui.TipsDialog.TipsCloseListener;

/** Closing the service notice also ends the login. */
class NoticeCloseListener extends NoticeConfirmListener implements TipsCloseListener {

	NoticeCloseListener(LoginView view, Activity activity) {
		super(view, activity);
	}

	@Override
	public void onClose() {
		onConfirm();
	}
}
