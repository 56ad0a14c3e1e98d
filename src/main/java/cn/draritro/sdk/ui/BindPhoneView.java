package cn.draritro.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.ui.account2.LoginView;

/**
 * The account centre's bind and unbind phone page: without a bound phone it binds the phone typed,
 * else it unbinds the bound one; either with the code sent to that phone (获取验证码 counts down).
 */
public class BindPhoneView extends BaseAccountView implements View.OnClickListener {
	private final LoginView rules;
	private final TextView phoneView;
	private final TextView codeView;
	private final TextView sendView;

	public BindPhoneView(Context context, AccountActivity activity) {
		super(context);
		setActivity(activity);
		rules = new LoginView(context);
		inflate("kkk_account_bind_phone");
		phoneView = find("kkk_bind_phone_number");
		codeView = find("kkk_bind_phone_code");
		sendView = find("kkk_bind_phone_send");
		sendView.setOnClickListener(this);
		find("kkk_bind_phone_submit").setOnClickListener(this);
		refreshView();
	}

	@Override
	public void onClick(View v) {
		final Activity activity = getAccountActivity();
		final boolean bind = TextUtils.isEmpty(AccountActivity.userProfile.getPhone());
		final String phone = bind ? phoneView.getText().toString() : AccountActivity.userProfile.getPhone();
		String code = codeView.getText().toString();
		if (v == sendView) {
			if (rules.validatePhone(activity, phone)) {
				// pos 2: bind a phone, 3: unbind it.
				SdkApiClient.getInstance(activity).sendCode(bind ? 2 : 3, phone, result -> rules.requestVerifyCode(activity, result, sendView));
			}
		} else if (rules.validatePhoneAndCode(activity, phone, code)) {
			SdkApiClient.getInstance(activity).bindPhone(bind, KkkService.cachedUserInfo.userId, phone, code, rules.codeSign, rules.timeout, result -> {
				String action = bind ? "绑定手机" : "解绑手机";
				if (answer(result, action) != null) {
					AccountActivity.userProfile.setPhone(bind ? phone : "");
					KkkService.cachedUserInfo.phone = bind ? phone : "";
					done(action);
				}
			});
		}
	}

	/** The bound phone, which the code goes to, or an empty field for the phone to bind. */
	@Override
	public void refreshView() {
		String bound = AccountActivity.userProfile.getPhone();
		phoneView.setText(bound);
		phoneView.setEnabled(TextUtils.isEmpty(bound));
		codeView.setText("");
	}
}
