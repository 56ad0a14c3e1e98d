package com.pptv.vassdk.agent.model;

/** Stand-in for the PPTV agent's login result (com.pptv.vassdk.agent). */
public class LoginResult {
    private final int userId;
    private final String bindUsrName;

    public LoginResult(int userId, String bindUsrName) {
        this.userId = userId;
        this.bindUsrName = bindUsrName;
    }

    public int getUserId() {
        return userId;
    }

    public String getBindUsrName() {
        return bindUsrName;
    }
}
