package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog.TipsActionListener;

/**
 * Same as ForceRealNameConfirmListener: confirming always continues login with the real-name
 * page (clickForLoginStep 2, tag 20) on the captured view.
 */
class RealNameConfirmListener implements TipsActionListener{
    private final LoginView view;
    private final Activity activity;
    private final View.OnClickListener listener;

    RealNameConfirmListener(LoginView view, Activity activity, View.OnClickListener listener) {
        this.view = view;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        view.clickForLoginStep(2, activity, listener);
    }
}
