package com.chsdk.api;

/** Stand-in for the CH SDK listener of that name (outside code, not available here). */
public interface EnterGameCallBack {
    void success();

    void exit();
}
