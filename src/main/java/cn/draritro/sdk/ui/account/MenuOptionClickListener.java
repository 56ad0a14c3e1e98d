/*
 * Drives the account panel's menu, where each instance holds an option code fixed at construction.
 * Codes 0, 1, 2, 4, 5 and 7 set a header and swap the activity's current view. Codes 3 and 6 open
 * web pages. Code 8 raises a confirmation dialog whose two buttons use DismissDialogClickListener
 * and LogoutClickListener.
 */
package cn.draritro.sdk.ui.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.ui.BaseHintDialog;

class MenuOptionClickListener implements View.OnClickListener {

	public MenuOptionClickListener(AccountPanel panel , int option) {
		super();
		this.panel = panel;
		this.option = option;
	}

	int option;

	@Override
	public void onClick(View v) {
		// Only the switch-account dialog leaves the bottom bar as it is; every other code hides it
		// first, and codes 3 and 6 show it again.
		if (option != 8) {
			panel.accountActivity.hideBottomBar();
		}
		// This is set before the switch for every code, so option 8 and unmatched codes also leave
		// the panel marked as in a sub page.
		panel.inSubPage = true;
		switch (option) {

		// 修改密码
		case 0:
			panel.accountActivity.setHeaderText("修改密码");
			panel.accountActivity.setCurrentView(panel.getPasswordAmendView());
			break;

		// 绑定解除手机号
		case 1:
			// A null or empty phone gives the bind title and otherwise the unbind title; both
			// cases show the same view.
			if (TextUtils.isEmpty(AccountActivity.userProfile.getPhone())) {
				panel.accountActivity.setHeaderText("绑定手机");
			} else {
				panel.accountActivity.setHeaderText("解绑手机");
			}
			panel.accountActivity.setCurrentView(panel.getBindPhoneView());
			break;

		// 绑定邮箱
		case 2:
			panel.accountActivity.setHeaderText("绑定邮箱");
			panel.accountActivity.setCurrentView(panel.getBindEmailView());
			break;

		// 打开网页
		case 3:
			panel.accountActivity.showBottomBar();
			Intent intent = new Intent(panel.accountActivity, WebviewPageActivity.class);
			intent.putExtra("webview_url", KkkService.WebUrls.webUrl);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			panel.accountActivity.startActivity(intent);
			break;

		// 充值限额
		case 4:
			panel.accountActivity.setHeaderText("充值限额");
			panel.accountActivity.setCurrentView(panel.getRechargeLimitView());
			break;

		// 提醒通知
		case 5:
			panel.accountActivity.setHeaderText("提醒通知");
			panel.accountActivity.setCurrentView(panel.getNoticeView());
			break;

		case 6:

			// With WebUrls null, the click still hides the bottom bar and sets inSubPage but opens
			// nothing.
			if (KkkService.WebUrls != null) {
				panel.accountActivity.showBottomBar();
				panel.openWebview(KkkService.cachedUserInfo.serviceUrl);
			}
			break;

		// 登录设备
		case 7:
			panel.accountActivity.setHeaderText("登录设备");
			panel.accountActivity.setCurrentView(panel.getLoginDeviceView());
			break;

		// 切换账号
		case 8:
			// A new dialog replaces panel.hintDialog each time; both button listeners reach it
			// through panel.hintDialog.
			panel.hintDialog = new BaseHintDialog(panel.getContext());
			panel.hintDialog.setTitle("切换账号提示");
			panel.hintDialog.setContent(
					"请确认是否退出当前角色\n使用其他账号登录游戏");
			panel.hintDialog.showBottomAction();

			panel.hintDialog.setBottomActionClick(
					new DismissDialogClickListener(this),
					new LogoutClickListener(this));
			panel.hintDialog.show();
			break;
		}

	}

	final AccountPanel panel;

}
