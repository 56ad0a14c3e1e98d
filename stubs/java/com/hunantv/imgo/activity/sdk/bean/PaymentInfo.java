/*
 * Keeps only money and product name; every other setter drops its argument.
 */
package com.hunantv.imgo.activity.sdk.bean;

/** Stand-in for the HunanTV SDK's pay request (outside code, not available here). */
public class PaymentInfo {
    public String money;
    public String productName;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
    }

    public void setUserId(String userId) {
    }

    public void setAppId(String appId) {
    }

    public void setAppKey(String appKey) {
    }

    public void setExt(String ext) {
    }

    public void setZoneName(String zoneName) {
    }

    public void setZone_id(String zoneId) {
    }

    public void setLoginAccount(String loginAccount) {
    }

    public void setNickname(String nickname) {
    }
}
