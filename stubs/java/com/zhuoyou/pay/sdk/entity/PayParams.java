package com.zhuoyou.pay.sdk.entity;

/** Stand-in for the Zhuoyou pay SDK's pay request (outside code, not available here). */
public class PayParams {
    public String orderId;

    public void setAmount(int value) {
    }

    public void setPropsName(String value) {
    }

    public void setOrderId(String value) {
        orderId = value;
    }

    public void setExtraParam(String value) {
    }
}
