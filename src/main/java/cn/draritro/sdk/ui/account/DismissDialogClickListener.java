/*
 * Closes whatever dialog panel.hintDialog holds at click time, reaching it through the menu
 * listener that created this one.
 */
package cn.draritro.sdk.ui.account;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		parent.panel.hintDialog.dismiss();
	}

	final MenuOptionClickListener parent;

	DismissDialogClickListener(MenuOptionClickListener parent) {
		super();
		this.parent = parent;
	}

}
