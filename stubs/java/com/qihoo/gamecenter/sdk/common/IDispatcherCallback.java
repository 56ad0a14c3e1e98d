package com.qihoo.gamecenter.sdk.common;

/** Stand-in for the 360 game center SDK listener of that name (outside code, not available here). */
public interface IDispatcherCallback {
    void onFinished(String data);
}
