package com.anzhi.sdk.middle.manage;

/** Stand-in for the Anzhi SDK's app info (com.anzhi.sdk.middle). */
public class CPInfo {
    private String appKey;
    private String secret;
    private String channel;
    private String gameName;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
