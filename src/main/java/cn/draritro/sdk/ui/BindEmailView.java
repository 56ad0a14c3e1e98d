package cn.draritro.sdk.ui;

import android.content.Context;

/** An account centre page. */
public class BindEmailView extends BaseAccountView {

	public BindEmailView(Context context) {
		super(context);
	}
}
