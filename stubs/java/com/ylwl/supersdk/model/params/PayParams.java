package com.ylwl.supersdk.model.params;

/** Stand-in for the YL super SDK's pay request (outside code, not available here). */
public class PayParams {

    public void setUsername(String username) {
    }

    public void setAmount(double amount) {
    }

    public void setOrderid(String orderid) {
    }

    public void setRolename(String rolename) {
    }

    public void setProductname(String productname) {
    }

    public void setGameserver(String gameserver) {
    }

    public void setExtra(String extra) {
    }
}
