package com.sdklm.shoumeng.sdk.app;

import android.app.Application;

/** Stand-in for the ShouMeng SDK's application hook (outside code, not available here). */
public class GameApplication {

    public static void init(Application application) {
    }
}
