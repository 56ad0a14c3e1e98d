package com.zhangyue.pay;

/** Stand-in for the Zhangyue (iReader) SDK listener of that name (outside code, not available here). */
public interface PayListener {
    void onPayError(int code, String msg);
}
