/*
 * Runs the name-and-password login screen on LoginView's layout and rules. The login and dropdown
 * buttons come to this class, while the register link goes to the caller's listener. A login click
 * validates the fields, shows a progress dialog and starts the async request with an
 * AccountLoginCallback. The package-level static getters expose the fields, the dropdown and the
 * listener to other classes in the package.
 */
package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.account.AccountAdapter;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.entry.AccountInfo;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.LoginRecordStore;
import cn.draritro.sdk.util.ResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 账号登录: name and password (the last user's filled in), the saved accounts' dropdown, and a
 * link to the register screen (tag 10 on the login screen's listener).
 */
public class AccountDialog extends LoginView implements View.OnClickListener {
	private TextView usernameView;
	private TextView passwordView;
	private View moreView;
	private Dialog dropdown;
	View.OnClickListener clickListener;
	Activity activity;

	public AccountDialog(Activity activity, View.OnClickListener clickListener) {
		super(activity, "kkk_login_account");
		this.activity = activity;
		this.clickListener = clickListener;
		usernameView = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_login_account_username"));
		passwordView = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_login_account_password"));
		moreView = rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_login_account_more"));
		moreView.setOnClickListener(this);
		rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_login_account_login")).setOnClickListener(this);
		View registerView = rootView.findViewById(ResourceUtil.getIdentifier(activity, "id", "kkk_login_account_register"));
		// The register link skips this class's onClick and goes straight to the caller's listener,
		// which tells the click apart by this tag.
		registerView.setTag(10);
		registerView.setOnClickListener(clickListener);
		if (KkkService.cachedUserInfo != null) {
			// A phone account shows its phone number here in place of the user name. The saved
			// password is filled in either way, and with no cached user both fields stay empty.
			usernameView.setText(KkkService.cachedUserInfo.isPhoneAccount ? KkkService.cachedUserInfo.phone : KkkService.cachedUserInfo.userName);
			passwordView.setText(KkkService.cachedUserInfo.password);
		}
	}

	static TextView getUsernameView(AccountDialog dialog) {
		return dialog.usernameView;
	}

	static TextView getPasswordView(AccountDialog dialog) {
		return dialog.passwordView;
	}

	/**
	 * Null until showAccounts has built a dropdown.
	 */
	static Dialog getDialog(AccountDialog dialog) {
		return dialog.dropdown;
	}

	static View.OnClickListener getClickListener(AccountDialog dialog) {
		return dialog.clickListener;
	}

	@Override
	public void onClick(View v) {
		// The dropdown button skips validation. Every other click that reaches here is the login
		// button.
		if (v == moreView) {
			showAccounts();
			return;
		}
		String name = usernameView.getText().toString();
		String password = passwordView.getText().toString();
		// Nothing is sent unless validateCredentials accepts the pair. The progress dialog is not
		// cancelable and goes to the callback along with this screen.
		if (validateCredentials(0, activity, name, password)) {
			Dialog progress = DialogHelper.showProgress(activity, "账号登录中", false);
			SdkApiClient.getInstance(activity).loginWithPasswordAsync(name, password, new AccountLoginCallback(this, progress, activity));
		}
	}

	/** The saved accounts; choosing one fills in its name and password. */
	private void showAccounts() {
		// The file path is rebuilt on each open from external storage, the package name and
		// kkk_user_info.properties.
		ArrayList<AccountInfo> accounts = LoginRecordStore.getInstance(Environment.getExternalStorageDirectory() + File.separator
				+ activity.getPackageName() + File.separator + "kkk_user_info.properties").getEntries();
		// With a null or empty list nothing is shown, and dropdown keeps its previous value.
		if (accounts != null && !accounts.isEmpty()) {
			ListView list = new ListView(activity);
			list.setAdapter(new AccountAdapter(activity, accounts));
			list.setOnItemClickListener(new AccountItemClickListener(this, accounts));
			// Each open makes a new Dialog and replaces the reference, so getDialog returns the
			// latest one.
			dropdown = new Dialog(activity);
			dropdown.setContentView(list);
			dropdown.show();
		}
	}
}
