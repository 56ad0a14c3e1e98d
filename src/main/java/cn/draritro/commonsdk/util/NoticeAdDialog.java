/*
 * Shows a notice as a tappable picture in a title-less dialog, picking a portrait or landscape
 * layout from the current orientation and finding views by resource name at runtime. The close
 * icon only dismisses. Tapping the picture dismisses and, when a jump URL is given, opens it in an
 * external viewer (type "1") or passes it to GmPageActivity as the "gm_url" extra. The static
 * factory builds the dialog so that it can be cancelled but not closed by an outside touch.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.util.List;

import cn.draritro.commonsdk.GmPageActivity;
import cn.draritro.control.net.ImageLoader;

/**
 * 公告
 */
public class NoticeAdDialog extends Dialog {
    public NoticeAdDialog(final Context context, String imgUrl, final String noticeJumpUrl, String gm, final String urlType) {
        super(context);
        // An empty BitmapDrawable draws nothing, so the default dialog background is not drawn
        // behind the inflated layout.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // This must run before setContentView at the end of the constructor, because window
        // features can't be requested once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        // The layout is chosen once, at construction, from the orientation the context reports at
        // that moment.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = LayoutInflater.from(context).inflate(
                    findViewID(context, "layout", "kkk_commonsdk_notice_ad"), null);
        } else {
            view = LayoutInflater.from(context).inflate(
                    findViewID(context, "layout", "kkk_commonsdk_notice_ad_land"), null);
        }
        ImageView imgCloseBtn = (ImageView) view.findViewById(findViewID(context, "id", "kkk_commonsdk_notice_ad_close"));
        imgCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoticeAdDialog.this.isShowing()) {
                    NoticeAdDialog.this.dismiss();
                }
            }
        });

        ImageView imageView = (ImageView) view.findViewById(findViewID(context, "id", "kkk_commonsdk_notice_ad_img"));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoticeAdDialog.this.isShowing()) {
                    NoticeAdDialog.this.dismiss();
                }
                if (!TextUtils.isEmpty(noticeJumpUrl)) {
                    // Any urlType other than "1", including an empty one, takes the in-app page
                    // branch.
                    if (urlType.equals("1")) {
                        Uri uri = Uri.parse(noticeJumpUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, GmPageActivity.class);
                        PackageManager packageManager = context.getPackageManager();
                        // With an explicit class set, the query returns an empty list when
                        // GmPageActivity is not declared in the app manifest. In that case a toast
                        // is shown instead of a startActivity call that would throw.
                        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                        if (resolveInfos.size() == 0) {
                            ToastUtil.toastInfo(context, "GmPageActivity未配置");
                        } else {
                            intent.putExtra("gm_url", noticeJumpUrl);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
        // An exception from the loader call is only logged, so the content view is still set and
        // the dialog can be shown without the picture.
        try {
            ImageLoader.display(context, imgUrl, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(view);
    }

    /**
     * Looks up a resource id by type ("layout" or "id") and name in the app's own package.
     * getIdentifier returns 0 when no such resource exists.
     */
    private int findViewID(Context context, String def, String id) {
        return context.getResources().getIdentifier(id, def, context.getPackageName());
    }

    /**
     * Back-key cancel is allowed, but touches outside the dialog are ignored.
     */
    public static Dialog newNoticeAdDialog(Context context, String imgUrl, String noticeJumpUrl, String gm, String urlType) {
        Dialog dialog = new NoticeAdDialog(context, imgUrl, noticeJumpUrl, gm, urlType);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
