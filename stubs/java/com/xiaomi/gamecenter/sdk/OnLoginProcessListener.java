package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/** Stand-in for the Xiaomi SDK's login listener (com.xiaomi.gamecenter.sdk). */
public interface OnLoginProcessListener {

    void finishLoginProcess(int code, MiAccountInfo account);
}
