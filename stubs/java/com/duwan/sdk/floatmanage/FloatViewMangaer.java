package com.duwan.sdk.floatmanage;

import android.app.Activity;

/** Stand-in for the Duwan SDK's float button (outside code, not available here): accepted. */
public class FloatViewMangaer {

    public FloatViewMangaer(Activity activity) {
    }

    public void createFloatButton() {
    }

    public void showFloatButton(int x, int y) {
    }

    public void removeFloatButton() {
    }
}
