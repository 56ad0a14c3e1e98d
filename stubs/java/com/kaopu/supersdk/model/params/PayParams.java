package com.kaopu.supersdk.model.params;

/** Stand-in for the Kaopu super SDK's pay request (outside code, not available here). */
public class PayParams {
    public void setAmount(int value) {
    }

    public void setGamename(String value) {
    }

    public void setGameserver(String value) {
    }

    public void setRolename(String value) {
    }

    public void setOrderid(String value) {
    }

    public void setGoodsId(String value) {
    }

    public void setGoodsCount(int value) {
    }

    public void setCustomPrice(boolean value) {
    }

    public void setCustomText(String value) {
    }
}
