package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi SDK's pay listener (com.xiaomi.gamecenter.sdk). */
public interface OnPayProcessListener {

    void finishPayProcess(int code);
}
