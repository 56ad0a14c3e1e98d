package com.chsdk.api;

/** Stand-in for the CH SDK listener of that name (outside code, not available here). */
public interface LoginCallBack {
    void success(String userName, String userId, String token);

    void failed(String msg);

    void exit();
}
