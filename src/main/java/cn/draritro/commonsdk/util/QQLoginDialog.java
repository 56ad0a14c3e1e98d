package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The QQ / WeChat login dialog. With a callback (a saved login), it logs in on its own a few
 * seconds after it shows, unless a button ends or cancels that first.
 */
public class QQLoginDialog extends Dialog {

    public interface QQLoginDialogCallback {
        void onAutoLogin();
    }

    private final QQLoginDialogCallback callback;
    private final Runnable autoLogin = new Runnable() {
        @Override
        public void run() {
            onAutoLoginFinish();
        }
    };

    public QQLoginDialog(Context context, View.OnClickListener qqListener, View.OnClickListener wxListener,
                         QQLoginDialogCallback callback) {
        super(context);
        this.callback = callback;
        setContentView(id("layout", "kkk_qq_login_dialog"));
        findViewById(id("id", "kkk_qq_login")).setOnClickListener(qqListener);
        findViewById(id("id", "kkk_wx_login")).setOnClickListener(wxListener);
    }

    private int id(String type, String name) {
        return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    @Override
    public void show() {
        super.show();
        if (callback != null) {
            getWindow().getDecorView().postDelayed(autoLogin, 3000);
        }
    }

    /** Logs in with the saved login now. */
    public void onAutoLoginFinish() {
        onAutoLoginCancel();
        dismiss();
        callback.onAutoLogin();
    }

    /** Drops the pending auto-login; the player logs in with a button instead. */
    public void onAutoLoginCancel() {
        getWindow().getDecorView().removeCallbacks(autoLogin);
    }
}
