package cn.nubia.nbgame.sdk.entities;

/** Stand-in for the Nubia game SDK's app settings (outside code, not available here). */
public class AppInfo {
    public int appId;
    public String appKey;

    public void setAppId(int value) {
        appId = value;
    }

    public void setAppKey(String value) {
        appKey = value;
    }

    public void setChannelId(int value) {
    }

    public void setOrientation(int value) {
    }
}
