/*
 * Handles the confirm button of the init notice's tips dialog. When the notice has a detail page,
 * it logs the click through SdkApiClient and opens WebviewPageActivity on the notice's getAuthor
 * value. Otherwise confirming does nothing.
 */
package cn.draritro.sdk;

import android.app.Activity;
import android.content.Intent;

import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.entry.ItemDetail;
import cn.draritro.sdk.ui.TipsDialog.TipsActionListener;

/** The init notice's button: opens the notice's detail page when it has one. */
class NoticeClickListener implements TipsActionListener {
	private final boolean haveDetail;
	private final Activity activity;
	private final ItemDetail notice;

	NoticeClickListener(boolean haveDetail, Activity activity, ItemDetail notice) {
		this.haveDetail = haveDetail;
		this.activity = activity;
		this.notice = notice;
	}

	@Override
	public void onConfirm() {
		if (haveDetail) {
			SdkApiClient.getInstance(activity).sendNoticeLog(1, notice.getId(), 0);
			activity.startActivity(new Intent(activity, WebviewPageActivity.class).putExtra("webview_url", notice.getAuthor()));
		}
	}
}
