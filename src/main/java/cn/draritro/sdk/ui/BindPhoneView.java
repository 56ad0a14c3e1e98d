package cn.draritro.sdk.ui;

import android.content.Context;

import cn.draritro.sdk.AccountActivity;

/** The account centre's bind and unbind phone page. */
public class BindPhoneView extends BaseAccountView {

	public BindPhoneView(Context context, AccountActivity activity) {
		super(context);
		setActivity(activity);
	}
}
