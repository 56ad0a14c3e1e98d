package cn.draritro.sdk.ui;

import android.content.Context;

/** An account centre page. */
public class NoticeView extends BaseAccountView {

	public NoticeView(Context context) {
		super(context);
	}
}
