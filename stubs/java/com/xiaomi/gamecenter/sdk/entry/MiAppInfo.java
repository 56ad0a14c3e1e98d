package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for the Xiaomi SDK's app keys (com.xiaomi.gamecenter.sdk). */
public class MiAppInfo {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }
}
