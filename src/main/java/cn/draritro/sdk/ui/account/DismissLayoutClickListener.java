/*
 * Hides the panel's notice layout and records false for the current user's id through
 * PrefsUtil.saveFlag. AccountActivity.userProfile must be set before the click.
 */
package cn.draritro.sdk.ui.account;

import android.view.View;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.util.PrefsUtil;

class DismissLayoutClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		panel.noticeLayout.setVisibility(View.GONE);
		PrefsUtil.saveFlag(panel.accountActivity,
				AccountActivity.userProfile.getUserId(), false);
	}

	final AccountPanel panel;

	DismissLayoutClickListener(AccountPanel panel) {
		super();
		this.panel = panel;
	}

}
