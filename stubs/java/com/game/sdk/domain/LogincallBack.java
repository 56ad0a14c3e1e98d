package com.game.sdk.domain;

/** Stand-in for the Yuewan SDK's login result (com.game.sdk). */
public class LogincallBack {
    public String username;
    public String logintime;
    public String sign;
}
