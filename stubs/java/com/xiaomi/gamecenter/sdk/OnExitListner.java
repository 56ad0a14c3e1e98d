package com.xiaomi.gamecenter.sdk;

/** Stand-in for the Xiaomi SDK's exit listener (com.xiaomi.gamecenter.sdk). */
public interface OnExitListner {

    void onExit(int code);
}
