package com.sogou.gamecenter.sdk.listener;

/** Stand-in for the Sogou game center SDK listener of that name (outside code, not available here). */
public interface InitCallbackListener {
    void initSuccess();

    void initFail(int code, String msg);
}
