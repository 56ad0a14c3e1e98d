package com.lb.sdk.bean;

/** Stand-in for the LB SDK's pay request (outside code, not available here). */
public class PayParams {
    public void setRoleId(String value) {
    }

    public void setRoleName(String value) {
    }

    public void setRoleLevel(String value) {
    }

    public void setServerId(String value) {
    }

    public void setServerName(String value) {
    }

    public void setProductId(String value) {
    }

    public void setProductName(String value) {
    }

    public void setProductDesc(String value) {
    }

    public void setPrice(String value) {
    }

    public void setAttach(String value) {
    }
}
