package com.sdklm.listener;

import com.sdklm.entity.CallbackInfo;

/** Stand-in for the ShouMeng SDK listener of that name (outside code, not available here). */
public interface OnSDKListener {
    void onInit(int state);

    void onLogin(CallbackInfo info, int state);

    void onPay(int state);

    void onExit(int state);

    void onLogout(int state);
}
