/*
 * Runs the phone register screen. The send button checks the phone and asks for a register code.
 * The register button checks phone and code and sends them together with the code signature and
 * timeout from the last send. The answer goes through LoginView as type 3.
 */
package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;

/**
 * 手机注册: a phone and the code sent to it (获取验证码 counts down), and a link back to the
 * account register screen (tag 10 on the login screen's listener).
 */
public class PhoneRegisterDialog extends LoginView implements View.OnClickListener {
	private final TextView phoneView;
	private final TextView codeView;
	private final TextView sendView;
	private final View.OnClickListener clickListener;
	private final Activity activity;

	public PhoneRegisterDialog(Activity activity, View.OnClickListener clickListener) {
		super(activity, "kkk_register_phone");
		this.activity = activity;
		this.clickListener = clickListener;
		// Views are found by id name in the kkk_register_phone layout. Only the send and register
		// buttons go to onClick; the account link is wired straight to the caller's listener.
		phoneView = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_register_phone_number"));
		codeView = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_register_phone_code"));
		sendView = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_register_phone_send"));
		sendView.setOnClickListener(this);
		rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_register_phone_register")).setOnClickListener(this);
		View accountView = rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_register_phone_account"));
		accountView.setTag(10);
		accountView.setOnClickListener(clickListener);
	}

	@Override
	public void onClick(View v) {
		// Both fields are read on every click, though the send path uses only the phone.
		String phone = phoneView.getText().toString();
		String code = codeView.getText().toString();
		if (v == sendView) {
			if (validatePhone(activity, phone)) {
				// pos 1: register.
				SdkApiClient.getInstance(activity).sendCode(1, phone, result -> requestVerifyCode(activity, result, sendView));
			}
		} else if (validatePhoneAndCode(activity, phone, code)) {
			// codeSign and timeout come from the last successful send and are null if no send has
			// succeeded in this dialog.
			final Dialog progress = DialogHelper.showProgress(activity, "手机注册中", false);
			SdkApiClient.getInstance(activity).register(phone, code, codeSign, timeout, result -> {
				// The progress is dismissed before performRequest, which may open prompts or
				// finish the activity.
				progress.dismiss();
				performRequest(null, 3, activity, result, clickListener);
			});
		}
	}
}
