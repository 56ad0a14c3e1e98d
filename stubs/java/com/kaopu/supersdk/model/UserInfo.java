package com.kaopu.supersdk.model;

/** Stand-in for the Kaopu super SDK's logged-in user (outside code, not available here). */
public class UserInfo {
    private final String userid;
    private final String username;

    public UserInfo(String userid, String username) {
        this.userid = userid;
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
