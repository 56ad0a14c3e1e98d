package com.ylwl.supersdk.callback;

/** Stand-in for the YL super SDK's listener of that name (outside code, not available here). */
public interface YLLogoutCallBack {
    void onLogout();

    void onSwitch();
}
