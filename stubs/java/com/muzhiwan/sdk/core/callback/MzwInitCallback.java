package com.muzhiwan.sdk.core.callback;

/** Stand-in for the Muzhiwan SDK listener of that name (outside code, not available here). */
public interface MzwInitCallback {
    void onResult(int code, String msg);
}
