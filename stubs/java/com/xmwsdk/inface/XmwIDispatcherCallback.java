package com.xmwsdk.inface;

/** Stand-in for the XMW SDK's result listener (outside code, not available here). */
public interface XmwIDispatcherCallback {
    void onFinished(int code, String data);
}
