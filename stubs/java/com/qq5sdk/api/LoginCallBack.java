package com.qq5sdk.api;

/** Stand-in for the QQ5 SDK listener of that name (outside code, not available here). */
public interface LoginCallBack {
    void success(String userId, String loginName, String token);

    void failed(String message);

    void exit();
}
