package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog.TipsActionListener;

/**
 * Behaves the same as ForceBindPhoneConfirmListener: confirming passes the stored type to clickForTypeTag with
 * the captured activity and listener.
 */
class BindPhoneConfirmListener implements TipsActionListener{
    private final LoginView view;
    private final int type;
    private final Activity activity;
    private final View.OnClickListener listener;

    BindPhoneConfirmListener(LoginView view, int type, Activity activity, View.OnClickListener listener) {
        this.view = view;
        this.type = type;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        view.clickForTypeTag(this.type, this.activity, this.listener);
    }
}
