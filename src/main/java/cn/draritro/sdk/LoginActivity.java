package cn.draritro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.draritro.sdk.ui.account2.AccountDialog;
import cn.draritro.sdk.ui.account2.AutoLoginDialog;
import cn.draritro.sdk.ui.account2.LoginView;
import cn.draritro.sdk.ui.account2.PhoneRegisterDialog;
import cn.draritro.sdk.ui.account2.RegisterDialog;

/**
 * The login screen. It shows one login view at a time (auto login for a saved account, account
 * login for a known user, else register) and is the click listener of their tagged controls:
 * 1 switch account, 7 help, 9 agreement, 10 register, 11 account login, 16 phone register,
 * 17 register now, 20 real name, 22 service notice, 23 real name prompt, 24/25 bind phone prompt
 * after login/register, 26/27 bind phone after register/login. Back without a login reports a
 * failed login.
 */
public class LoginActivity extends Activity implements View.OnClickListener {
	private LoginView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (KkkService.cachedUserInfo == null) {
			show(new RegisterDialog(this, this));
		} else if (KkkService.cachedUserInfo.autoLogin) {
			show(new AutoLoginDialog(this, this));
		} else {
			show(new AccountDialog(this, this));
		}
	}

	private void show(LoginView loginView) {
		view = loginView;
		setContentView(loginView.rootView);
	}

	private void openPage(String url) {
		startActivity(new Intent(this, WebviewPageActivity.class).putExtra("webview_url", url));
	}

	@Override
	public void onClick(View v) {
		switch ((Integer) v.getTag()) {
		case 1:
			((AutoLoginDialog) view).switchAccount(this);
			break;
		case 7:
			openPage(KkkService.entryInfo.helpUrl);
			break;
		case 9:
			openPage(KkkService.entryInfo.agreementUrl);
			break;
		case 10:
			show(new RegisterDialog(this, this));
			break;
		case 11:
			show(new AccountDialog(this, this));
			break;
		case 16:
			show(new PhoneRegisterDialog(this, this));
			break;
		case 17:
			((RegisterDialog) view).register(this);
			break;
		case 20:
			AccountActivity.startWithArgs(this, 3, 1, null);
			break;
		case 22:
			view.showServiceNotice(this);
			break;
		case 23:
			view.showRealNameDialog(this, this);
			break;
		case 24:
			view.showRiskWarningForLogin(this, this);
			break;
		case 25:
			view.showRiskWarningForRegister(this, this);
			break;
		case 26:
			AccountActivity.startWithArgs(this, 3, 3, "1");
			break;
		case 27:
			AccountActivity.startWithArgs(this, 3, 3, "0");
			break;
		default:
			break;
		}
	}

	/**
	 * The account screen's result: 2 the real name is on record, 5 not (the forced prompt again, the
	 * optional one lets the login finish), 3/4 the bind phone step after a login/register is over.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 2 || resultCode == 5 && KkkService.cachedUserInfo.realNameMode != 1) {
			view.handleLoginSuccess(this, this);
		} else if (resultCode == 5) {
			view.showRealNameDialog(this, this);
		} else if (resultCode == 3 || resultCode == 4) {
			view.routeNextStep(resultCode - 3, this, this);
		}
	}

	@Override
	public void onBackPressed() {
		if (!KkkService.loggedIn && KkkService.loginCallBack != null) {
			KkkService.loginCallBack.callback(-1, "", "", "", "");
		}
		super.onBackPressed();
	}
}
