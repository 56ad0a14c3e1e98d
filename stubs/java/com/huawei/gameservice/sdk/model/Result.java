package com.huawei.gameservice.sdk.model;

/** Stand-in for the Huawei game service SDK's call result (outside code, not available here). */
public class Result {
    public int rtnCode;
    public String description;
}
