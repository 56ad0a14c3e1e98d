package com.sdklm.entity;

import android.app.Activity;

/** Stand-in for the ShouMeng SDK's login request (outside code, not available here). */
public class SDKLoginInfo {

    public void setActivity(Activity activity) {
    }
}
