package com.anguotech.sdk.bean;

/** Stand-in for the AnGuo SDK's pay request (outside code, not available here). */
public class PayInfo {
    public String dealSeq;
    public float fee;

    public void setGame(String value) {
    }

    public void setDealSeq(String value) {
        dealSeq = value;
    }

    public void setFee(float value) {
        fee = value;
    }

    public void setSubject(String value) {
    }

    public void setGameUserServer(String value) {
    }
}
