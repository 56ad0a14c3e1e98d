package com.chsdk.api;

/** Stand-in for the CH SDK listener of that name (outside code, not available here). */
public interface InitCallBack {
    void initFinished(boolean success);

    void updateDialogClosed();

    void exit();
}
