package com.zhuoyou.pay.sdk.listener;

/** Stand-in for the Zhuoyou pay SDK listener of that name (outside code, not available here). */
public interface ZYInitListener {
    void iniSuccess();

    void iniFail(String info);
}
