package com.lb.sdk.bean;

/** Stand-in for the LB SDK's role record (outside code, not available here). */
public class UserExtraData {
    public void setDataType(int value) {
    }

    public void setRoleID(String value) {
    }

    public void setRoleName(String value) {
    }

    public void setRoleLevel(String value) {
    }

    public void setServerID(String value) {
    }

    public void setServerName(String value) {
    }

    public void setMoneyNum(int value) {
    }

    public void setUid(String value) {
    }

    public void setAttach(String value) {
    }
}
