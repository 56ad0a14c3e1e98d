package com.sdklm.entity;

/** Stand-in for the ShouMeng SDK's pay request (outside code, not available here). */
public class SDKPaymentInfo {

    public void setCpOrderId(String cpOrderId) {
    }

    public void setGameGold(String gameGold) {
    }

    public void setMoney(int yuan) {
    }

    public void setRate(int rate) {
    }

    public void setPayType(int payType) {
    }

    public void setProductName(String productName) {
    }

    public void setRoleId(String roleId) {
    }

    public void setRoleName(String roleName) {
    }

    public void setExtStr(String extStr) {
    }
}
