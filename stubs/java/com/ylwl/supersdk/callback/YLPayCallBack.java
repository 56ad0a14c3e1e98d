package com.ylwl.supersdk.callback;

/** Stand-in for the YL super SDK's listener of that name (outside code, not available here). */
public interface YLPayCallBack {
    void onPaySuccess();

    void onPayCancel();

    void onPayChecking();

    void onPayFailed();
}
