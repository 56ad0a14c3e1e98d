package com.anguotech.sdk.interfaces;

import com.anguotech.sdk.bean.UserInfoLogin;

/** Stand-in for the AnGuo SDK listener of that name (outside code, not available here). */
public interface LoginCallBack {
    void onLoginSuccess(UserInfoLogin userInfo);

    void onLoginFailed(String msg);

    void onLoginCancel();

    void onLogoutSuccess(String msg);

    void onLogoutFailed(String msg);

    void onLogoutCancel();
}
