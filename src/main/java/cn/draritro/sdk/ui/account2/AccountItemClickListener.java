/*
 * Fills the account dialog's name and password fields from the entry picked in the account list,
 * then dismisses the dialog that AccountDialog holds.
 */
package cn.draritro.sdk.ui.account2;

import android.view.View;
import android.widget.AdapterView;

import cn.draritro.sdk.entry.AccountInfo;

import java.util.ArrayList;

/**
 * 点击输入框的 spinnerview，选用用户
 *
 */
class AccountItemClickListener implements AdapterView.OnItemClickListener {
    final private ArrayList accounts;
    final private AccountDialog accountDialog;

    AccountItemClickListener(AccountDialog accountDialog, ArrayList accounts) {
        this.accountDialog = accountDialog;
        this.accounts = accounts;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes the list given at construction, so that list must be in the
        // adapter's order and hold only AccountInfo, or the cast fails.
        AccountInfo account = (AccountInfo)accounts.get(position);
        String userName;
        // Phone accounts show their phone number as the name; others show their user name.
        if(account.isPhoneAccount()) {
            userName = account.getPhone();
        } else {
            userName = account.getUserName();
        }

        String password = account.getPassword();
        AccountDialog.getUsernameView(accountDialog).setText(userName);
        AccountDialog.getPasswordView(accountDialog).setText(password);
        AccountDialog.getDialog(accountDialog).dismiss();
    }
}
