/*
 * An empty account-centre tab that only hands the activity to BaseAccountView.
 */
package cn.draritro.sdk.ui.account;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.ui.BaseAccountView;

/** An account centre tab. */
public class HotView extends BaseAccountView {

	public HotView(AccountActivity activity) {
		super(activity);
	}
}
