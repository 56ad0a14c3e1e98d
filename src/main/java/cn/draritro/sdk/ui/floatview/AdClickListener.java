package cn.draritro.sdk.ui.floatview;

import android.content.Intent;
import android.view.View;

import cn.draritro.sdk.WebviewPageActivity;
import cn.draritro.sdk.entry.AdInfo;
import cn.draritro.sdk.util.PrefUtil;

class AdClickListener implements View.OnClickListener {

    final AdInfo entry;
    final FloatView floatView;

    AdClickListener(FloatView floatView, AdInfo entry) {
        this.floatView = floatView;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        int i = PrefUtil.getInt(this.floatView.context, "log_9_0");
        PrefUtil.putInt(this.floatView.context, "log_9_0", i + 1);
        FloatViewManager.getInstance().closeMenu();
        Intent intent = new Intent(this.floatView.context, WebviewPageActivity.class);
        intent.putExtra("flag", 1);
        intent.putExtra("", this.entry.getLinkUrl());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.floatView.context.startActivity(intent);
    }
}
