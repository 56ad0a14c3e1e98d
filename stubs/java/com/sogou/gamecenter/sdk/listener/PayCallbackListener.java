package com.sogou.gamecenter.sdk.listener;

/** Stand-in for the Sogou game center SDK listener of that name (outside code, not available here). */
public interface PayCallbackListener {
    void paySuccess(String orderId, String desc);

    void payFail(int code, String orderId, String desc);
}
