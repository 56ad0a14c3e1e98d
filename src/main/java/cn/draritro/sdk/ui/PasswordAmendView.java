package cn.draritro.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.db.SessionDatabase;
import cn.draritro.sdk.ui.account2.LoginView;

/**
 * 修改密码: the old and the new password, the new one checked with the login's rule. The saved
 * login takes the new one, so the login screen and auto login go on working.
 */
public class PasswordAmendView extends BaseAccountView implements View.OnClickListener {
	private final LoginView rules;
	private final TextView oldPasswordView;
	private final TextView newPasswordView;

	public PasswordAmendView(Context context) {
		super(context);
		rules = new LoginView(context);
		inflate("kkk_account_password");
		oldPasswordView = find("kkk_password_old");
		newPasswordView = find("kkk_password_new");
		find("kkk_password_submit").setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final Activity activity = getAccountActivity();
		final String newPassword = newPasswordView.getText().toString();
		if (rules.validateCredentials(0, activity, KkkService.cachedUserInfo.userName, newPassword)) {
			SdkApiClient.getInstance(activity).changePassword(KkkService.cachedUserInfo.userId,
					oldPasswordView.getText().toString(), newPassword, result -> {
						if (answer(result, "修改密码") != null) {
							KkkService.cachedUserInfo.newPassword = newPassword;
							SessionDatabase.getInstance(activity).saveSession(KkkService.cachedUserInfo);
							done("修改密码");
						}
					});
		}
	}
}
