package com.lb.sdk.bean;

/** Stand-in for the LB SDK's login result (outside code, not available here). */
public class LoginResult extends Response {
    private final String username;
    private final String logintime;

    public LoginResult(int code, String username, String logintime) {
        super(code);
        this.username = username;
        this.logintime = logintime;
    }

    public String getUsername() {
        return username;
    }

    public String getLogintime() {
        return logintime;
    }

    public String getSign() {
        return Integer.toHexString((username + logintime).hashCode());
    }
}
