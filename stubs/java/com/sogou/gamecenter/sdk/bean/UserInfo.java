package com.sogou.gamecenter.sdk.bean;

/** Stand-in for the Sogou game center SDK's logged-in user (outside code, not available here). */
public class UserInfo {
    private final long userId;
    private final String sessionKey;

    public UserInfo(long userId, String sessionKey) {
        this.userId = userId;
        this.sessionKey = sessionKey;
    }

    public long getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
