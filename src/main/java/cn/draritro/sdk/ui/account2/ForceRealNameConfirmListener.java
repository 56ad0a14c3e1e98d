package cn.draritro.sdk.ui.account2;

import android.app.Activity;
import android.view.View;

import cn.draritro.sdk.ui.TipsDialog.TipsActionListener;

/**
 * Confirming always continues login with the real-name page (clickForLoginStep 2, tag 20),
 * whichever view raised the tips dialog.
 */
class ForceRealNameConfirmListener  implements TipsActionListener {
    private final LoginView view;
    private final Activity activity;
    private final View.OnClickListener listener;

    ForceRealNameConfirmListener (LoginView view, Activity activity, View.OnClickListener listener) {
        this.view = view;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        view.clickForLoginStep(2, activity, listener);
    }
}
