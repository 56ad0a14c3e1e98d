package cn.draritro.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import cn.draritro.commonsdk.util.NoticeAdDialog;
import cn.draritro.sdk.ui.TipsDialog;

/** Shows the SDK's dialogs and returns them, so that the caller can add the listeners. */
public class DialogHelper {

	/** An image notice (the common SDK's); tapping the image opens the link in the browser. */
	public static void showNoticeAdDialog(Activity activity, String image, String link, String title) {
		NoticeAdDialog.newNoticeAdDialog(activity, image, link, title, "1").show();
	}

	/** A confirm button; back closes it. */
	public static TipsDialog showTipsOnlyNoCancel(Activity activity, String title, String content, String confirm) {
		return show(new TipsDialog(activity, title, content, confirm, null, true));
	}

	/** Only a confirm button: the player can't leave the step. */
	public static TipsDialog showTipsNoCloseAndNoCancel(Activity activity, String title, String content, String confirm) {
		return show(new TipsDialog(activity, title, content, confirm, null, false));
	}

	/** Cancel and confirm buttons. */
	public static TipsDialog showTipsOnlyNoClose(Activity activity, String title, String content, String confirm, String cancel) {
		return show(new TipsDialog(activity, title, content, confirm, cancel, false));
	}

	public static Dialog showProgress(Activity activity, String message, boolean cancelable) {
		return ProgressDialog.show(activity, null, message, true, cancelable);
	}

	private static TipsDialog show(TipsDialog dialog) {
		dialog.show();
		return dialog;
	}
}
