package com.baidu.fy.cps;

/** Stand-in for the Baidu CPS SDK's order record (outside code, not available here). */
public class OrderInfo {
    public void setOrderSerial(String value) {
    }

    public void setIapId(String value) {
    }

    public void setPaymentType(int value) {
    }

    public void setAmount(int value) {
    }

    public void setVirtualAmount(int value) {
    }
}
