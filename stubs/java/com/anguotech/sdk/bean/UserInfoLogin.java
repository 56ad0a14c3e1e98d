package com.anguotech.sdk.bean;

/** Stand-in for the AnGuo SDK's logged-in user (outside code, not available here). */
public class UserInfoLogin {
    private final String uid;
    private final String tokenKey;

    public UserInfoLogin(String uid, String tokenKey) {
        this.uid = uid;
        this.tokenKey = tokenKey;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return "player_" + uid;
    }

    public String getToken_key() {
        return tokenKey;
    }
}
