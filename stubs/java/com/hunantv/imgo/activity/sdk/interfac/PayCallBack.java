package com.hunantv.imgo.activity.sdk.interfac;

import com.hunantv.imgo.activity.sdk.bean.OrderInfo;

/** Stand-in for the HunanTV (Mango) SDK listener of that name (outside code, not available here). */
public interface PayCallBack {
    void paySuccess(OrderInfo orderInfo);

    void payFailed(int code, String message);

    void cancel();
}
