/*
 * Handles a tap on the QQ login button. It hides the login dialog and resolves any pending
 * auto-login. It then starts a QQ login (type 0) through the owning YsdkImplBase, logging out
 * first when another platform is active, and records "qq" as the login type.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.view.View;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;

import com.tencent.ysdk.api.YSDKApi;

class QqLoginClickListener implements View.OnClickListener {
	final YsdkImplBase loginPanel;
	final Activity activity;

	QqLoginClickListener(YsdkImplBase loginPanel, Activity activity) {
		this.loginPanel = loginPanel;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		loginPanel.loginDialogShowing = false;

		loginPanel.getLoginDialog().hide();
		
		if (loginPanel.autoLogin) {// 自动登陆的用户点qq，默认已经授权了qq登陆
			// An auto-login already tied to QQ is simply completed, and no new login starts.
			if (loginPanel.getAutoLoginInfo().loginType.equals("qq")) {
				loginPanel.getLoginDialog().onAutoLoginFinish();
				Logger.d("已经授权自动登录，取消qq事件，通知登录");
				return;
			}

			loginPanel.getLoginDialog().onAutoLoginCancel();
			Logger.d("取消自动登录，清除票据");
			// Any other auto-login is cancelled and its ticket cleared before the QQ login begins.
			loginPanel.clearTicket();
		}

		// 0 为QQ登录；已登录其他平台时先登出再切换
		if (loginPanel.loginType != null) {
			if (!loginPanel.loginType.equals("qq")) {
				YSDKApi.logout();
				loginPanel.pendingLoginType = "qq";
				loginPanel.startLogin(0, true);
			} else
				loginPanel.startLogin(0, false);

		} else
			loginPanel.startLogin(0, false);

		loginPanel.updateLoginType("qq");
		if (!Utils.isPackageInstalled(activity, "com.tencent.mobileqq")) {
			ToastUtil.toastInfo(activity, "未安装QQ");
		}
	}
}
