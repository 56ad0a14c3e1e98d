/*
 * Cancelling the tips dialog passes the stored type, activity and click listener to routeNextStep
 * on the captured LoginView. The confirm listeners call clickForTypeTag or clickForLoginStep
 * instead.
 */
package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog.TipsCancelListener;

class BindPhoneCancelListener implements TipsCancelListener{
    private final LoginView view;
    private final int type;
    private final Activity activity;
    private final View.OnClickListener listener;

    BindPhoneCancelListener(LoginView view, int type, Activity activity, View.OnClickListener listener) {
        this.view = view;
        this.type = type;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        view.routeNextStep(this.type, this.activity, this.listener);
    }
}
