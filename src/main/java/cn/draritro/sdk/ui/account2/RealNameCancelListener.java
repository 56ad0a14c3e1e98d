/*
 * Cancelling the tips dialog finishes login at once through handleLoginSuccess, with the captured
 * activity and click listener. It does not open the real-name page that the confirm listeners
 * reach through clickForLoginStep 2.
 */
package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog.TipsCancelListener;

class RealNameCancelListener implements TipsCancelListener{
    private final LoginView view;
    private final Activity activity;
    private final View.OnClickListener listener;

    RealNameCancelListener(LoginView view, Activity activity, View.OnClickListener listener) {
        this.view = view;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        view.handleLoginSuccess(activity, listener);
    }
}
