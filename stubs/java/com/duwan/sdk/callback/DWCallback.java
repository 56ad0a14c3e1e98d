package com.duwan.sdk.callback;

/** Stand-in for the Duwan SDK listener of that name (outside code, not available here). */
public interface DWCallback {
    void onResult(int status, String message);
}
