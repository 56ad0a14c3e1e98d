/*
 * Binds an email address to the logged-in account. The address is checked locally first, and both
 * cached user records change only after the server accepts it.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.util.ToastUitl;

/** 绑定邮箱: an email address, stored on the account. */
public class BindEmailView extends BaseAccountView implements View.OnClickListener {
	private final TextView emailView;

	public BindEmailView(Context context) {
		super(context);
		inflate("kkk_account_bind_email");
		emailView = find("kkk_bind_email_address");
		find("kkk_bind_email_submit").setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		final String email = emailView.getText().toString();
		// An empty or malformed address stops here with a toast, and no request is sent.
		if (TextUtils.isEmpty(email)) {
			ToastUitl.ToastMessage(getContext(), "邮箱不能为空");
		} else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			ToastUitl.ToastMessage(getContext(), "邮箱格式错误");
		} else {
			// Sent with the cached user's id. On a good answer the email is changed in both
			// AccountActivity.userProfile and KkkService.cachedUserInfo before done returns to the
			// account page. On a failed answer, answer has already shown its toast.
			SdkApiClient.getInstance(getContext()).bindEmail(KkkService.cachedUserInfo.userId, email, result -> {
				if (answer(result, "绑定邮箱") != null) {
					AccountActivity.userProfile.setEmail(email);
					KkkService.cachedUserInfo.email = email;
					done("绑定邮箱");
				}
			});
		}
	}
}
