package com.tencent.tauth;

/** Stand-in for the QQ sign-in listener (com.tencent.tauth). */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
