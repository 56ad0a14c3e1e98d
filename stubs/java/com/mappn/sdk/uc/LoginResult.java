package com.mappn.sdk.uc;

/** Stand-in for the Gfan SDK's login result (com.mappn.sdk). */
public class LoginResult {

    /** How the player logged in; Fail when not. */
    public enum LoginType {
        Quick, Common, Fail
    }

    private final LoginType type;
    private final String userId;
    private final String userName;
    private final String token;

    public LoginResult(LoginType type, String userId, String userName, String token) {
        this.type = type;
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    public LoginType getLoginType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
