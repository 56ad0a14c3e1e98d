package com.anguotech.sdk.interfaces;

/** Stand-in for the AnGuo SDK listener of that name (outside code, not available here). */
public interface PayCallBack {
    void onSuccess(Object result);

    void onFail(Object result);

    void onCancel();
}
