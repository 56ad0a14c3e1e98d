package cn.draritro.sdk.ui;

import android.content.Context;

/** An account centre page. */
public class PasswordAmendView extends BaseAccountView {

	public PasswordAmendView(Context context) {
		super(context);
	}
}
