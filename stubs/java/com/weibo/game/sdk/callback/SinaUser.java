package com.weibo.game.sdk.callback;

/** Stand-in for the Weibo game SDK's logged-in user (outside code, not available here). */
public class SinaUser {
    private final String id;
    private final String userName;
    private final String token;

    public SinaUser(String id, String userName, String token) {
        this.id = id;
        this.userName = userName;
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "SinaUser{id=" + id + ", userName=" + userName + "}";
    }
}
