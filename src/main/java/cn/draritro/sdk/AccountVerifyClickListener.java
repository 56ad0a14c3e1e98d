/*
 * Click handler that dismisses the manager's hint dialog when set, then starts AccountActivity
 * with 3, 1 and null, differing from the link and register listeners only in the 1.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.view.View;

/**
 * Dismisses the hint dialog and opens the account screen.
 */
class AccountVerifyClickListener implements View.OnClickListener {
	final SdkCenterManger manager;
	final Activity activity;
	
	AccountVerifyClickListener(SdkCenterManger manager,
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
				1,
				null);
	}
}
