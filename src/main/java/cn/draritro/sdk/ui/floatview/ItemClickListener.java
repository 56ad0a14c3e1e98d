/*
 * Handles a tap on one menu item. It closes the menu, routes by item type to an AccountActivity
 * tab (or to WebviewPageActivity for other types), and adds one to a per-position click counter.
 * Counter keys have the form log_<index>_<flag>, where the flag is 1 only when that item's dot was
 * showing at tap time. Clearing the last visible dot reports to FlyingBallManager that all tips
 * were viewed.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.DetailInfo;
import cn.draritro.sdk.util.PrefsUtil;

class ItemClickListener implements View.OnClickListener {

    final String type;
    /**
     * The item's 1-based menu position, used only in the counter keys.
     */
    final int index;
    final DetailInfo item;
    final FloatView floatView;

    ItemClickListener(FloatView floatView, String type, int index, DetailInfo item) {
        this.floatView = floatView;
        this.type = type;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        FlyingBallManager.getInstance().closeMenu();
        // The key is built from the flag before the dot is cleared; for example, index 2 with the
        // tweet dot showing bumps log_2_1.
        if ("1".equals(type)) {
            int count1 = PrefsUtil.getInt(this.floatView
                    .context, "log_" + index + "_" + (floatView.tweetShown ? 1 : 0));
            PrefsUtil.putInt(this.floatView
                    .context, "log_" + index + "_" + (floatView.tweetShown ? 1 : 0), count1 + 1);
            if (floatView.tweetShown) {
                this.floatView.setTweetDotVisible(false);
                // When no package dot is showing either, no dots remain after this tap.
                if (!floatView.packageShown) {
                    //代表这是最后一个未查看的tips
                    FlyingBallManager.getInstance().onAllTipsViewed();
                }
            }

            AccountActivity.start((Activity) this.floatView.context, 0);
            // Returns early so the shared log_<index>_0 counter at the end is not also
            // incremented.
            return;
        } else if ("2".equals(type)) {
            // Types 2 and 3 open tabs 3 and 2 and then fall through to the shared counter.
            AccountActivity.start((Activity) this.floatView.context, 3);
        } else if ("3".equals(type)) {
            AccountActivity.start((Activity) this.floatView.context, 2);
        } else if ("4".equals(type)) {
            int count1 = PrefsUtil.getInt(this.floatView
                    .context, "log_" + index + "_" + (floatView.packageShown ? 1 : 0));
            PrefsUtil.putInt(this.floatView
                    .context, "log_" + index + "_" + (floatView.packageShown ? 1 : 0), count1 + 1);
            if (floatView.packageShown) {
                this.floatView.setPackageDotVisible(false);
                if (!floatView.tweetShown) {
                    //代表这是最后一个未查看的tips
                    FlyingBallManager.getInstance().onAllTipsViewed();
                }
            }
            AccountActivity.start((Activity) this.floatView.context, 1);
            return;
        } else {
            // Any unmatched type opens the item's description in the web page activity.
            Intent intent = new Intent();
            intent.putExtra("flag", 1);
            intent.setClass(this.floatView.context, WebviewPageActivity.class);
            intent.putExtra("", this.item.getDesc());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.floatView.context.startActivity(intent);
        }
        // Reached only for types 2, 3 and unmatched types; for example, index 5 bumps log_5_0.
        int count = PrefsUtil.getInt(this.floatView
                .context, "log_" + index + "_" + 0);
        PrefsUtil.putInt(this.floatView
                .context, "log_" + index + "_" + 0, count + 1);
    }
}
