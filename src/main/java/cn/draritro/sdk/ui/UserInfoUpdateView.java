package cn.draritro.sdk.ui;

import android.content.Context;

/** An account centre page. */
public class UserInfoUpdateView extends BaseAccountView {

	public UserInfoUpdateView(Context context) {
		super(context);
	}
}
