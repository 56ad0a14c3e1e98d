/*
 * Shows the cached user's name with an animated loading image and posts AutoLoginDelayRunnable to
 * run two seconds after construction. startAutoLogin runs AutoLoginTask, which logs in with the
 * cached password off the UI thread. The cancelled flag is set by cancelLogin or switchAccount,
 * and both also cancel a running task. switchAccount also clears the static KkkService login state
 * and asks the shared click listener to show the login page.
 */
package cn.draritro.sdk.ui.account2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.util.ResourceUtil;

import java.util.concurrent.Executors;

/**
 * 自动登录 dialog
 */
public class AutoLoginDialog extends LoginView {

    /**
     * Set by cancelLogin and switchAccount. Once true, startAutoLogin never starts a login task.
     */
    private boolean cancelled;

    // 自动登录的异步任务
    private AsyncTask loginTask;
    TextView usernameView;

    View.OnClickListener clickListener;
    Activity activity;

    public AutoLoginDialog(Activity context, View.OnClickListener clickListener) {
        super(context, "kkk_login_auto");
        this.clickListener = clickListener;
        this.activity = context;
        bindViews(context, clickListener);

        // View.postDelayed runs the runnable on the UI thread after 2000 ms.
        rootView.postDelayed(new AutoLoginDelayRunnable(this, context), 2000L);
    }

    private void bindViews(Activity context, View.OnClickListener clickListener) {
        usernameView = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_login_auto_username"));
        // With no cached user, the name field keeps its layout text.
        if (KkkService.cachedUserInfo != null) {
            if (KkkService.cachedUserInfo.isPhoneAccount) {
                usernameView.setText(KkkService.cachedUserInfo.phone);
            } else {
                usernameView.setText(KkkService.cachedUserInfo.userName);
            }
        }
        ((AnimationDrawable) (((ImageView) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_loading_img")))
                .getDrawable())).start();
        TextView otherAccountTV = (TextView) rootView.findViewById(ResourceUtil.getIdentifier(context, "id", "kkk_login_auto_change_account"));
        // Tag 1 lets the shared listener know that the other-account link was clicked.
        otherAccountTV.setTag(1);
        otherAccountTV.setOnClickListener(clickListener);
    }

    /**
     * 取消 自动登录
     */
    public void cancelLogin() {
        this.cancelled = true;
        if (loginTask != null) {
            // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so no
            // login result is handled.
            loginTask.cancel(true);
        }
    }

    @SuppressLint("NewApi")
    public void startAutoLogin(Activity context) {
        if (!cancelled) {
            loginTask = new AutoLoginTask(this);
            // Each call creates a new cached pool, so this task gets its own thread instead of the
            // shared serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                loginTask.executeOnExecutor(Executors.newCachedThreadPool(), new Integer[]{});
            } else {
                loginTask.execute(new Integer[]{});
            }
        }

    }

    public void switchAccount(Activity context) {
        this.cancelled = true;
        if (loginTask != null) {
            loginTask.cancel(true);
        }
        // These fields are static, so the reset applies to every caller that reads KkkService.
        KkkService.isRunning = false;
        KkkService.cachedUserInfo = null;
        KkkService.initUserCache(context);
        //显示 登录界面
        View view = new View(context);
        // The view is never shown; it only delivers a click tagged 11 to the shared listener.
        view.setTag(11);
        view.setOnClickListener(this.clickListener);
        view.performClick();
    }
}
