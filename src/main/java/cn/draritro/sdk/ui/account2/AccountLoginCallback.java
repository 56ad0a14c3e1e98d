package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.app.Dialog;

import cn.draritro.sdk.api.RequestCallback;

/**账号登录回调
 *
 */
class AccountLoginCallback implements RequestCallback {
    final private AccountDialog accountDialog;

    final private Dialog dialog;

    final private Activity activity;

    AccountLoginCallback(AccountDialog accountDialog, Dialog dialog, Activity activity) {
        this.accountDialog = accountDialog;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // The progress dialog is closed first, whatever the result holds.
        dialog.dismiss();
        AccountDialog owner = accountDialog;
        // The name is read back from the account dialog's field, so that field must still hold the
        // name that logs in.
        String userName = AccountDialog.getUsernameView(owner).getText().toString();
        accountDialog.performRequest(userName, 0, activity, result, AccountDialog.getClickListener(accountDialog));
    }
}
