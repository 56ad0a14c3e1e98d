package cn.draritro.sdk.ui;

import android.content.Context;

import cn.draritro.commonsdk.util.NoticeDialog;

/** The hint before a limited payment: a title, content and a cancel and go-on pair. */
public class BaseHintDialog extends NoticeDialog {

	public BaseHintDialog(Context context) {
		super(context);
	}
}
