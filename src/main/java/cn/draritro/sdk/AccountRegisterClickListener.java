/*
 * Click handler that dismisses the manager's hint dialog when that field is set, then starts
 * AccountActivity with the same 3, 2 and null arguments as AccountLinkClickListener.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.view.View;

/**
 * Dismisses the hint dialog and opens the account screen.
 */
class AccountRegisterClickListener implements View.OnClickListener {
	final SdkCenterManger manager;
	final Activity activity;
	
	AccountRegisterClickListener(SdkCenterManger manager,
			Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (manager.baseHintDialog != null) {
			manager.baseHintDialog.dismiss();
		}
		AccountActivity.startWithArgs(
				activity, 3,
				2,
				null);
	}
}
