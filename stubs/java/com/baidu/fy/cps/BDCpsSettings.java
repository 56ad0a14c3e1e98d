package com.baidu.fy.cps;

/** Stand-in for the Baidu CPS SDK's settings (outside code, not available here). */
public class BDCpsSettings {
    public int appId;
    public String appKey;

    public void setAppId(int value) {
        appId = value;
    }

    public void setAppKey(String value) {
        appKey = value;
    }
}
