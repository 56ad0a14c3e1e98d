package com.kaopu.supersdk.callback;

import com.kaopu.supersdk.model.UserInfo;

/** Stand-in for the Kaopu super SDK listener of that name (outside code, not available here). */
public interface KPLoginCallBack {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed();

    void onLoginCanceled();
}
