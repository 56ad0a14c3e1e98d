/*
 * Confirming the tips dialog passes the stored type, activity and click listener to
 * clickForTypeTag on the captured LoginView. It acts exactly as BindPhoneConfirmListener does;
 * only the class name differs.
 */
package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog.TipsActionListener;

class ForceBindPhoneConfirmListener implements TipsActionListener{
    private final LoginView view;
    private final int type;
    private final Activity activity;
    private final View.OnClickListener listener;

    ForceBindPhoneConfirmListener(LoginView view, int type, Activity activity, View.OnClickListener listener) {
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
