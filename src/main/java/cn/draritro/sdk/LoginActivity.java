package cn.draritro.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.draritro.sdk.ui.account2.AccountDialog;
import cn.draritro.sdk.ui.account2.AutoLoginDialog;
import cn.draritro.sdk.ui.account2.LoginView2;
import cn.draritro.sdk.ui.account2.RegisterDialog;

/**
 * The login screen. It shows one login view at a time (auto login for a saved account, account
 * login for a known user, else register) and is the click listener of their tagged controls:
 * 1 switch account, 10 register, 11 account login, 17 register now, 22 service notice,
 * 23 real name, 24/25 bind phone after login/register. Back without a login reports a failed login.
 */
public class LoginActivity extends Activity implements View.OnClickListener {
	private LoginView2 view;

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

	private void show(LoginView2 loginView) {
		view = loginView;
		setContentView(loginView.rootView);
	}

	@Override
	public void onClick(View v) {
		switch ((Integer) v.getTag()) {
		case 1:
			((AutoLoginDialog) view).isTimeToShow(this);
			break;
		case 10:
			show(new RegisterDialog(this, this));
			break;
		case 11:
			show(new AccountDialog(this, this));
			break;
		case 17:
			((RegisterDialog) view).updateFloatView(this);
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
		default:
			break;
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
