package cn.draritro.sdk.ui;

import android.content.Context;

/** An account centre page. */
public class LoginDeviceView extends BaseAccountView {

	public LoginDeviceView(Context context) {
		super(context);
	}
}
