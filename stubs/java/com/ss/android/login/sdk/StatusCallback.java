package com.ss.android.login.sdk;

/** Stand-in for the Toutiao game SDK listener of that name (outside code, not available here). */
public interface StatusCallback {
    void onSuccess(String token, long uid);

    void onException(Exception e);
}
