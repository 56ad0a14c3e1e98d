package com.tencent.ysdk.module.user;

import com.tencent.ysdk.module.user.UserLoginRet;

/** Stand-in for the Tencent YSDK listener of that name (outside code, not available here). */
public interface UserListener {
    void onLogin(UserLoginRet ret);
}
