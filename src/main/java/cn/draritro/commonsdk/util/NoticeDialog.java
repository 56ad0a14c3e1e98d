/*
 * Builds a text notice dialog with a title, a body and either one action button or a two-button
 * bottom row, all found by resource name in the app's package. The constructor runs init, which
 * sets the content view and caches each view in a field. Every setter and show method works only
 * on those cached views. The static factory fills in the title and content, then wires the single
 * action button either to a URL handler through setUrl or to a given or default dismiss listener.
 * The close icon starts hidden and appears only after showCloseImage.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.draritro.commonsdk.GmPageActivity;

/**
 * 公告
 */
public class NoticeDialog extends Dialog {

    private ImageView closeView;
    /**
     * Holds the left and right bottom buttons; showBottomAction makes it visible in place of the
     * single action button.
     */
    private LinearLayout llActionView;
    public TextView tvTitleView;
    public TextView tvContentView;
    public TextView tvActionView;
    public TextView bottomLeftView;
    public TextView bottomRightView;

    public NoticeDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * The order matters here: the window feature is requested before setContentView, and
     * findViewById can only find views after the content is set.
     */
    public void init(final Context context) {
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(context.getResources().getIdentifier("kkk_commonsdk_dialog", "layout", context.getPackageName()));
        tvTitleView = (TextView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_title", "id", context.getPackageName()));
        tvContentView = (TextView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_content", "id", context.getPackageName()));
        tvActionView = (TextView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_action", "id", context.getPackageName()));
        closeView = (ImageView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_iv_close", "id", context.getPackageName()));
        llActionView = (LinearLayout) findViewById(context.getResources().getIdentifier("kkk_commonsdk_ll_action", "id", context.getPackageName()));
        bottomLeftView = (TextView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_left", "id", context.getPackageName()));
        bottomRightView = (TextView) findViewById(context.getResources().getIdentifier("kkk_commonsdk_tv_right", "id", context.getPackageName()));
        // Kept hidden until showCloseImage is called.
        closeView.setVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the key on both press and release. As a result,
        // the back key never cancels this dialog, even when it is marked cancelable.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    flag = true;
                }
                return flag;
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeDialog.this.dismiss();
            }
        });
    }

    /**
     * This String overload writes into the layout's title view, not the window title, which the
     * no-title feature has removed.
     */
    public void setTitle(String text) {
        tvTitleView.setText(text);
    }

    public void setContent(String text) {
        tvContentView.setText(text);
    }

    public void setAction(String text) {
        tvActionView.setText(text);
    }

    /**
     * Sets the two bottom labels. They only become visible after showBottomAction.
     */
    public void setAction(String left, String right) {
        bottomLeftView.setText(left);
        bottomRightView.setText(right);
    }

    public void setActionClick(View.OnClickListener onClickListener) {
        tvActionView.setOnClickListener(onClickListener);
    }

    public void setBottomActionClick(View.OnClickListener lClick, View.OnClickListener rClick) {
        bottomLeftView.setOnClickListener(lClick);
        bottomRightView.setOnClickListener(rClick);
    }

    public void showCloseImage(){
        closeView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the single action button and shows the two-button row; the close icon is not affected.
     */
    public void showBottomAction() {
        tvActionView.setVisibility(View.GONE);
        llActionView.setVisibility(View.VISIBLE);
    }

    /**
     * When actionUrl is non-empty, onClickListener is ignored. For example, actionUrl "" with a
     * null listener gives a "我知道了" button that just dismisses the dialog.
     */
    public static Dialog newNoticeDialog(final Context context, String actionUrl, String title, String content, View.OnClickListener onClickListener, final String urlType) {
        final NoticeDialog dialog = new NoticeDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(title);
        dialog.setContent(content);
        if (!TextUtils.isEmpty(actionUrl)) {
            dialog.setUrl(context, actionUrl, urlType);
        } else {
            dialog.setAction("我知道了");
            dialog.setActionClick(onClickListener == null ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } : onClickListener);
        }
        return dialog;
    }

    /**
     * Replaces the action button's label and listener. Because the method is public, it can also
     * retarget a dialog after the factory has built it.
     */
    public void setUrl(final Context context, final String actionUrl, final String urlType) {
        setAction("查看详情");
        setActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoticeDialog.this.isShowing()) {
                    NoticeDialog.this.dismiss();
                }
                // Checked again because setUrl can be called directly with an empty URL. In that
                // case a tap only dismisses the dialog.
                if (!TextUtils.isEmpty(actionUrl)) {
                    if (urlType.equals("1")) {
                        Uri uri = Uri.parse(actionUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, GmPageActivity.class);

                        PackageManager packageManager = context.getPackageManager();
                        // If the query finds no activity, GmPageActivity is not declared, so a
                        // toast is shown instead of starting it.
                        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                        if (resolveInfos.size() == 0) {
                            ToastUtil.toastInfo(context, "GmPageActivity未配置");
                        } else {
                            intent.putExtra("gm_url", actionUrl);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

}
