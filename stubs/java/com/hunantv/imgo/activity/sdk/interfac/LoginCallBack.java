package com.hunantv.imgo.activity.sdk.interfac;

import com.hunantv.imgo.activity.sdk.bean.UserInfo;

/** Stand-in for the HunanTV (Mango) SDK listener of that name (outside code, not available here). */
public interface LoginCallBack {
    void loginSuccess(UserInfo userInfo);

    void loginFailed(int code, String message);

    void loginCancel();
}
