/*
 * Handles a tap on the floating menu's advert image. It adds one to a stored click counter, closes
 * the menu through the FlyingBallManager singleton, and then opens WebviewPageActivity in a new
 * task with the advert entry's description.
 */
package cn.draritro.sdk.ui.floatview;

import android.content.Intent;
import android.view.View;

import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.ItemDetail;
import cn.draritro.sdk.util.PrefsUtil;

class AdClickListener implements View.OnClickListener {

    final ItemDetail entry;
    final FloatView floatView;

    AdClickListener(FloatView floatView, ItemDetail entry) {
        this.floatView = floatView;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        int i = PrefsUtil.getInt(this.floatView.context, "log_9_0");
        PrefsUtil.putInt(this.floatView.context, "log_9_0", i + 1);
        // The menu is closed before the page starts, so the panel is not left open behind it.
        FlyingBallManager.getInstance().closeMenu();
        Intent intent = new Intent(this.floatView.context, WebviewPageActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("", this.entry.getDesc());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.floatView.context.startActivity(intent);
    }
}
