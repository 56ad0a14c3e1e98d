package cn.draritro.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.ui.account2.LoginView;

import org.json.JSONObject;

/**
 * 完善信息: the real name and ID number, checked with the register screen's rules. Once on record,
 * the account has a real name (AccountActivity's mode 1 returns 2) and the game hears of it.
 */
public class UserInfoUpdateView extends BaseAccountView implements View.OnClickListener {
	private final LoginView rules;
	private final TextView realNameView;
	private final TextView idNumberView;

	public UserInfoUpdateView(Context context) {
		super(context);
		rules = new LoginView(context);
		inflate("kkk_account_user_info");
		realNameView = find("kkk_user_info_real_name");
		idNumberView = find("kkk_user_info_id_number");
		find("kkk_user_info_submit").setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Activity activity = getAccountActivity();
		String realName = realNameView.getText().toString();
		String idNumber = idNumberView.getText().toString();
		if (rules.validateRealName(activity, realName, idNumber)) {
			// pos 1: the account centre.
			SdkApiClient.getInstance(activity).addRealName(1, KkkService.cachedUserInfo.userId, realName, idNumber, result -> {
				JSONObject answer = answer(result, "实名认证");
				if (answer != null) {
					int status = answer.optInt("status");
					KkkService.cachedUserInfo.status = status;
					KkkService.cachedUserInfo.realNameStatus = status;
					AccountActivity.userProfile.setStatus(status);
					if (KkkService.common3KCallBack != null) {
						KkkService.common3KCallBack.realNameOnFinish(status);
					}
					done("实名认证");
				}
			});
		}
	}
}
