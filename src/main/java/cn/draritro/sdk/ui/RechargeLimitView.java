/*
 * Shows the profile's recharge limit once, at construction, as a labelled yuan figure. It does not
 * override refreshView, so the figure stays as first built.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;

/** 充值限额: the account's recharge limit, in yuan. */
public class RechargeLimitView extends BaseAccountView {

	public RechargeLimitView(Context context) {
		super(context);
		inflate("kkk_account_recharge_limit");
		((TextView) find("kkk_recharge_limit")).setText("充值限额: " + AccountActivity.userProfile.getRechargeLimit() + "元");
	}
}
