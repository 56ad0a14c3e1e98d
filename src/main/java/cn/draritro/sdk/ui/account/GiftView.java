/*
 * An account-centre tab that adds nothing to BaseAccountView but passing the activity.
 */
package cn.draritro.sdk.ui.account;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.ui.BaseAccountView;

/** An account centre tab. */
public class GiftView extends BaseAccountView {

	public GiftView(AccountActivity activity) {
		super(activity);
	}
}
