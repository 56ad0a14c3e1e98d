package com.ylwl.supersdk.callback;

import com.ylwl.supersdk.model.params.UserInfo;

/** Stand-in for the YL super SDK's listener of that name (outside code, not available here). */
public interface YLLoginCallBack {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginCanceled();

    void onLoginFailed();
}
