package com.duwan.sdk;

/** Stand-in for the Duwan SDK's pay order (outside code, not available here). */
public class Order {
    String cpOrderId;
    float money;

    public void setTitle(String title) {
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setCpInfo(String cpInfo) {
    }
}
