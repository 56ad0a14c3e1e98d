package com.lewanduo.sdk.util;

import android.app.Activity;

/** Stand-in for the Lewan SDK's float ball (com.lewanduo.sdk); it shows nothing here. */
public class RoundView {
    private static final RoundView instance = new RoundView();

    public static RoundView getInstance(Activity activity) {
        return instance;
    }

    public void showRoundView() {
    }

    public void dismissRoundView() {
    }

    public void removeView() {
    }
}
