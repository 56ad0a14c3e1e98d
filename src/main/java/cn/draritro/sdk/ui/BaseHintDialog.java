package cn.draritro.sdk.ui;

import android.content.Context;

import cn.draritro.commonsdk.util.NoticeDialog;

/** The hint before a limited payment: the common SDK's notice dialog (title, content, two buttons). */
public class BaseHintDialog extends NoticeDialog {

	public BaseHintDialog(Context context) {
		super(context);
	}
}
