package com.ss.android.sdk.pay;

/** Stand-in for the Toutiao game SDK listener of that name (outside code, not available here). */
public interface SSPayCallback {
    void onPayResult(int code, String msg);
}
