package cn.draritro.sdk.account;

import android.widget.ImageView;
import android.widget.TextView;

/** One row of the saved-accounts dropdown. */
class AccountViewHolder {
	ImageView clearButton;
	TextView usernameText;
	final AccountAdapter adapter;

	AccountViewHolder(AccountAdapter adapter) {
		this.adapter = adapter;
	}
}
