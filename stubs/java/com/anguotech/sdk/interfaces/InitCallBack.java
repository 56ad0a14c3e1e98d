package com.anguotech.sdk.interfaces;

/** Stand-in for the AnGuo SDK listener of that name (outside code, not available here). */
public interface InitCallBack {
    void onSuccess(String msg);

    void onFailed(String msg);

    void onCancel();
}
