package com.sdklm.entity;

import android.content.Context;

import com.sdklm.listener.OnSDKListener;

/** Stand-in for the ShouMeng SDK's init settings (outside code, not available here). */
public class SDKInitInfo {
    public Context context;
    public OnSDKListener sdkListener;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDebug(boolean debug) {
    }

    public void setSdkListener(OnSDKListener sdkListener) {
        this.sdkListener = sdkListener;
    }

    public void setExtStr(String extStr) {
    }
}
