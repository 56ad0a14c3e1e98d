package com.gionee.gamesdk.floatwindow;

/** Stand-in for the Gionee platform's login account (com.gionee.gamesdk). */
public class AccountInfo {
    public String mPlayerId;
    public String mToken;
    public String mUserId;
    public String mNickName;
}
