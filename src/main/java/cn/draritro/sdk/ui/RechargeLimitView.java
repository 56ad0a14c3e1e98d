package cn.draritro.sdk.ui;

import android.content.Context;

/** An account centre page. */
public class RechargeLimitView extends BaseAccountView {

	public RechargeLimitView(Context context) {
		super(context);
	}
}
