package com.huawei.gameservice.sdk.model;

/** Stand-in for the Huawei game service SDK's login result (outside code, not available here). */
public class UserResult extends Result {
    public Integer isAuth;
    public Integer isChange;
    public String playerId;
    public String displayName;
    public String ts;
    public String gameAuthSign;
}
