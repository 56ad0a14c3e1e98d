package com.tencent.ysdk.module.pay;

/** Stand-in for Tencent YSDK's pay answer (outside code, not available here): ret 0 is paid. */
public class PayRet {
    public int ret;
    public String msg;
}
