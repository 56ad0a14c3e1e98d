package cn.draritro.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.draritro.sdk.api.ImageLoader;
import cn.draritro.sdk.ui.TipsDialog;

/** Shows the SDK's dialogs and returns them, so that the caller can add the listeners. */
public class DialogHelper {

	/** An image notice; its button opens the link, if any, in the browser. */
	public static void showNoticeAdDialog(final Activity activity, String image, final String link, String title) {
		ImageView imageView = new ImageView(activity);
		ImageLoader.load(activity, image, imageView);
		TipsDialog dialog = new TipsDialog(activity, title, null, TextUtils.isEmpty(link) ? "好的" : "查看详情", null, true);
		dialog.setView(imageView);
		dialog.setOnConfirmListener(() -> {
			if (!TextUtils.isEmpty(link)) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
			}
		});
		dialog.show();
	}

	/** A confirm button and the close image. */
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
