package com.anzhi.sdk.middle.manage;

/** Stand-in for the Anzhi SDK's app info (com.anzhi.sdk.middle): filled, never read. */
public class CPInfo {

    public void setAppKey(String appKey) {
    }

    public void setSecret(String secret) {
    }

    public void setChannel(String channel) {
    }

    public void setGameName(String gameName) {
    }
}
