/*
 * Confirms an account switch. It closes the hint dialog, broadcasts the "cn.draritro.change.user"
 * action from the panel's context, and then finishes the account activity that hosts the dialog.
 */
package cn.draritro.sdk.ui.account;

import android.content.Intent;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		parent.panel.hintDialog.dismiss();

		Intent it = new Intent();
		it.setAction("cn.draritro.change.user");
		parent.panel.getContext().sendBroadcast(it);
		parent.panel.accountActivity.finish();
	}

	final MenuOptionClickListener parent;

	LogoutClickListener(MenuOptionClickListener parent) {
		super();
		this.parent = parent;
	}

}
