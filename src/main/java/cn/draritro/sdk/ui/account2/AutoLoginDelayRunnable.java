package cn.draritro.sdk.ui.account2;

import android.app.Activity;

/** Starts the auto login once the player has had time to switch account. */
class AutoLoginDelayRunnable implements Runnable {
	private final AutoLoginDialog dialog;
	private final Activity activity;

	AutoLoginDelayRunnable(AutoLoginDialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void run() {
		dialog.startAutoLogin(activity);
	}
}
