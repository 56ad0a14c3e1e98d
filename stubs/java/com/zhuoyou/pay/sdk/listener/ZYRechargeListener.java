package com.zhuoyou.pay.sdk.listener;

import com.zhuoyou.pay.sdk.entity.PayParams;

/** Stand-in for the Zhuoyou pay SDK listener of that name (outside code, not available here). */
public interface ZYRechargeListener {
    void success(PayParams payParams, String orderId);

    void fail(PayParams payParams, String orderId);
}
