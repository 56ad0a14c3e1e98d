package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK listener of that name (outside code, not available here). */
public interface SplashDismissCallBack {
    void onDismiss();
}
