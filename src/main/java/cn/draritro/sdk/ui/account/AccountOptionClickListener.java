/*
 * Turns a click into the action named by KkkService.entryInfo, which is read on each click rather
 * than at construction. Nothing happens when target is null or targetType is 0. Type 1 compares
 * target with fixed keys and either calls the matching panel method or selects a tab. Type 2
 * treats target as a URL, opening it in WebviewPageActivity when openType is 0 and through
 * ACTION_VIEW otherwise.
 */
package cn.draritro.sdk.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;

/**
 * Routes the init data's notice target by targetType: 1 opens a view or tab inside the panel, 2 opens
 * target as a URL.
 */
class AccountOptionClickListener implements View.OnClickListener {

	public void onClick(View v) {
		if (KkkService.entryInfo.target != null) {
			if (KkkService.entryInfo.targetType != 0) {
				// 应用内操作
				if (KkkService.entryInfo.targetType == 1) {
					// Keys are compared exactly and case-sensitively, so an unlisted key, or a
					// targetType other than 1 or 2, falls through with no action.
					if (KkkService.entryInfo.target.equals("editpass")) {
						panel.showChangePassword();
					} else if (KkkService.entryInfo.target.equals("bindphone")) {
						panel.showBindPhone();
					} else if (KkkService.entryInfo.target.equals("bindemail")) {
						panel.showBindEmail();
					} else if (KkkService.entryInfo.target.equals("realname")) {
						panel.openAccountWebview();
					} else if (KkkService.entryInfo.target.equals("custom")) {
						panel.openWebview(KkkService.cachedUserInfo.serviceUrl);
					} else if (KkkService.entryInfo.target.equals("chargelimit")) {
						panel.showRechargeLimit();
					} else if (KkkService.entryInfo.target.equals("hot")) {
						// The tab keys map to fixed indices: "hot" to 0, "package" to 1 and
						// "gonglue" to 2.
						panel.accountActivity.selectTab(0);
					} else if (KkkService.entryInfo.target.equals("package")) {
						panel.accountActivity.selectTab(1);
					} else if (KkkService.entryInfo.target.equals("gonglue")) {
						panel.accountActivity.selectTab(2);
					}
				}
				// 打开网址
				else if (KkkService.entryInfo.targetType == 2) {
					// 应用内网页
					if (KkkService.entryInfo.openType == 0) {
						Intent intent = new Intent(panel.accountActivity, WebviewPageActivity.class);
						intent.putExtra("webview_url", KkkService.entryInfo.target);
						intent.putExtra("flag", 1);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						panel.accountActivity.startActivity(intent);
					}
					// 外部浏览器
					else {
						Intent intent = new Intent();
						intent.setAction(android.content.Intent.ACTION_VIEW);
						intent.setData(Uri.parse(KkkService.entryInfo.target));
						panel.accountActivity.startActivity(intent);
					}
				}
			}
		}
	}

	/**
	 * The panel supplies every action and the activity used to start new screens.
	 */
	final AccountPanel panel;

	AccountOptionClickListener(AccountPanel panel) {
		super();
		this.panel = panel;
	}

}
