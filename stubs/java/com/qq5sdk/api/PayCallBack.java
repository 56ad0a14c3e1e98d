package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK listener of that name (outside code, not available here). */
public interface PayCallBack {
    void success(String message);

    void failed(String message);

    void cancel();
}
