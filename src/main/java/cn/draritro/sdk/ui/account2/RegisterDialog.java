/*
 * Builds the real-name registration form and pre-fills a generated user name. When the init data
 * asks for it, it also fills in a generated password. Each control is wired to one shared click
 * listener through integer tags. register validates the inputs and shows a progress dialog. It
 * then sends the account, password, real name and ID number to registerWithRealName, handing the
 * progress dialog and this view to RegisterDialogCallback.
 */
package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApiClient;
import cn.draritro.sdk.util.DialogHelper;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.Utils;

/**注册窗口
 *
 */
public class RegisterDialog extends LoginView {

    private EditText accountInput;
    private EditText passwordInput;
    private EditText realNameInput;
    private EditText idNumberInput;
    private CheckBox agreementBox;
    View.OnClickListener clickListener;

    public RegisterDialog(Activity context, View.OnClickListener clickListener) {
        super(context, "kkk_register_real_name_account");
        this.clickListener = clickListener;
        bindViews(context, clickListener);
    }

    private void bindViews(Activity context, View.OnClickListener clickListener) {
        accountInput = (EditText) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_account_name_username"));
        // The account field is shown as plain text, so the generated name stays readable.
        accountInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        passwordInput = (EditText) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name_account_password"));
        realNameInput = (EditText) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name"));
        idNumberInput = (EditText) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name_id_number"));
        agreementBox = (CheckBox) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_acceptAgreement"));
        // Each new form gets a freshly generated name, which the user may edit before registering.
        accountInput.setText(Utils.getRandomUserNameOrPassword());

        // A generated password is filled in only when the flag is exactly 1; with no init data
        // the password stays empty.
        if (KkkService.entryInfo != null) {
            if (KkkService.entryInfo.getRandomPasswordFlag() == 1) {
                passwordInput.setText(Utils.getRandomUserNameOrPassword());
            }
        }
        if (KkkService.entryInfo != null) {
            // The phone-register control is shown only when init data exists and this flag is
            // exactly 1; otherwise it keeps the visibility set in the layout.
            if (KkkService.entryInfo.getPhoneRegisterFlag() == 1) {
                Resources resources = context.getResources();
                int orientation = resources.getConfiguration().orientation;
                // The same id is cast to TextView in portrait and to Button in any other
                // orientation, matching the widget each layout uses. Both get tag 16 and the
                // shared listener.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    TextView phoneRegisterTV = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name_account_phone_register"));
                    phoneRegisterTV.setVisibility(View.VISIBLE);
                    phoneRegisterTV.setTag(16);
                    phoneRegisterTV.setOnClickListener(clickListener);
                } else {
                    Button phoneRegisterBtn = (Button) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name_account_phone_register"));
                    phoneRegisterBtn.setVisibility(View.VISIBLE);
                    phoneRegisterBtn.setTag(16);
                    phoneRegisterBtn.setOnClickListener(clickListener);
                }
            }
        }
        TextView helpTV = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name_help"));
        TextView argeementTV = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name_agreement"));
        Button registerBtn = (Button) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name_account_register"));
        Button loginBtn = (Button) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_register_real_name_account_login"));
        // The listener tells the controls apart by tag: 7 help, 9 agreement, 17 register, 11
        // login. 11 is also the tag AutoLoginDialog.switchAccount fires to show the login page.
        helpTV.setTag(7);
        helpTV.setOnClickListener(clickListener);
        argeementTV.setTag(9);
        argeementTV.setOnClickListener(clickListener);
        registerBtn.setTag(17);
        registerBtn.setOnClickListener(clickListener);
        loginBtn.setTag(11);
        loginBtn.setOnClickListener(clickListener);
    }


    public void register(Activity context) {
        String name = accountInput.getText().toString();
        String pwd = passwordInput.getText().toString();
        // Checks run in this order: credentials, then real name and ID number, then agreement. The
        // first false return ends register before any progress dialog or request.
        if (!validateCredentials(4, context, name, pwd)) {
            return;
        }

        String realName = realNameInput.getText().toString();
        String idNumber = idNumberInput.getText().toString();
        if (!validateRealName(context, realName, idNumber)) {
            return;
        }
        if (!checkAgreement(context, agreementBox)) {
            return;
        }

        // The progress dialog is created before the request so that it can be handed to the
        // callback.
        Dialog dialog = DialogHelper.showProgress(context, "账号注册中", false);
        // The four fields are read again here; they match the validated values because nothing
        // between the checks and this call changes them.
        SdkApiClient.getInstance(context).registerWithRealName(accountInput.getText().toString(), passwordInput.getText().toString(), realNameInput.getText().toString(), idNumberInput.getText().toString(), new RegisterDialogCallback(this, dialog, context));
    }
}
