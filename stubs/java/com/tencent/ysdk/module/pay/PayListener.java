package com.tencent.ysdk.module.pay;

import com.tencent.ysdk.module.pay.PayRet;

/** Stand-in for the Tencent YSDK listener of that name (outside code, not available here). */
public interface PayListener {
    void onPay(PayRet ret);
}
