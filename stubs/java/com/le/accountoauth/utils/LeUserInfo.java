package com.le.accountoauth.utils;

/** Stand-in for the Le account's logged-in user (outside code, not available here). */
public class LeUserInfo {
    private final String userId;
    private final String accessToken;

    public LeUserInfo(String userId, String accessToken) {
        this.userId = userId;
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
