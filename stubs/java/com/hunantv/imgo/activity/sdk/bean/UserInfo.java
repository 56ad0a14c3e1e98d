package com.hunantv.imgo.activity.sdk.bean;

/** Stand-in for the HunanTV SDK's logged-in user (outside code, not available here). */
public class UserInfo {
    private final String uuid;
    private final String ticket;

    public UserInfo(String uuid, String ticket) {
        this.uuid = uuid;
        this.ticket = ticket;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTicket() {
        return ticket;
    }

    public String getLoginaccount() {
        return "account_" + uuid;
    }

    public String getNickname() {
        return "player_" + uuid;
    }
}
