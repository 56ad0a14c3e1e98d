/*
 * Setters store order fields; nothing reads them back.
 */
package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi SDK's online order (com.xiaomi.gamecenter.sdk). */
public class MiBuyInfoOnline {
    private String cpOrderId;
    private String cpUserInfo;
    private int miBi;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setMiBi(int miBi) {
        this.miBi = miBi;
    }
}
