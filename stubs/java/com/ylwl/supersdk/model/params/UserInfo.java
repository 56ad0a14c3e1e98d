package com.ylwl.supersdk.model.params;

/** Stand-in for the YL super SDK's logged-in user (outside code, not available here). */
public class UserInfo {
    private final String userName;
    private final String token;

    public UserInfo(String userName, String token) {
        this.userName = userName;
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
