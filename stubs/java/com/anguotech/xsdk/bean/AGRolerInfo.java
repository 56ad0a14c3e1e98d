package com.anguotech.xsdk.bean;

/** Stand-in for the AnGuo SDK's role record (outside code, not available here). */
public class AGRolerInfo {
    public void setRole_Id(String value) {
    }

    public void setRole_Name(String value) {
    }

    public void setRole_Grade(String value) {
    }

    public void setRole_Balance(String value) {
    }

    public void setRole_Vip(String value) {
    }

    public void setRole_UserParty(String value) {
    }

    public void setServer_Name(String value) {
    }

    public void setServer_Id(String value) {
    }
}
