package com.ss.android.login.sdk;

/** Stand-in for the Toutiao game SDK listener of that name (outside code, not available here). */
public interface LogoutCallback {
    void onSuccess(boolean loggedOut);
}
