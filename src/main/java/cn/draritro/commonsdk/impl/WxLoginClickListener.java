/*
 * Handles a tap on the WeChat login button. It hides the login dialog and resolves any pending
 * auto-login. It then starts a WeChat login (type 1) through the owning YsdkImplBase, logging out
 * first when another platform is active, and records "wx" as the login type.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.view.View;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.commonsdk.util.Utils;

import com.tencent.ysdk.api.YSDKApi;

class WxLoginClickListener implements View.OnClickListener {
	final YsdkImplBase loginPanel;
	final Activity activity;

	WxLoginClickListener(YsdkImplBase loginPanel, Activity activity) {
		this.loginPanel = loginPanel;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		loginPanel.loginDialogShowing = false;
		loginPanel.getLoginDialog().hide();
		if (loginPanel.autoLogin) {// 自动登陆的用户点wx，默认已经授权了wx登陆
			// An auto-login already tied to wx is simply completed, and no new login starts.
			if (loginPanel.getAutoLoginInfo().loginType.equals("wx")) {
				loginPanel.getLoginDialog().onAutoLoginFinish();
				Logger.d("已经授权自动登录，取消wx事件，通知登录");
				return;
			}

			loginPanel.getLoginDialog().onAutoLoginCancel();
			Logger.d("取消自动登录，清除票据");
			// Any other auto-login is cancelled and its ticket cleared before the WeChat login
			// begins.
			loginPanel.clearTicket();
		}

		// 1 为微信登录；已登录其他平台时先登出再切换
		if (loginPanel.loginType != null) {
			if (!loginPanel.loginType.equals("wx")) {
				YSDKApi.logout();
				loginPanel.pendingLoginType = "wx";
				loginPanel.startLogin(1, true);
			} else
				loginPanel.startLogin(1, false);
		} else {

			loginPanel.startLogin(1, false);

		}

		loginPanel.updateLoginType("wx");

		if (!Utils.isPackageInstalled(activity, "com.tencent.mm")) {
			ToastUtil.toastInfo(activity, "未安装微信");
		}

	}
}
