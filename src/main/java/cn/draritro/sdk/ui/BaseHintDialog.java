package cn.draritro.sdk.ui;

import android.content.Context;
import android.view.View;

/** The hint before a limited payment: a title, content and a cancel and go-on pair. */
public class BaseHintDialog extends TipsDialog {

	public BaseHintDialog(Context context) {
		super(context, null, null, "继续", "取消", false);
	}

	public void setContent(String content) {
		setMessage(content);
	}

	/** The buttons always sit at the bottom. */
	public void showBottomAction() {
	}

	public void setBottomActionClick(View.OnClickListener cancel, View.OnClickListener ok) {
		setOnCancelListener(() -> cancel.onClick(null));
		setOnConfirmListener(() -> ok.onClick(null));
	}
}
