package com.baidu.fy.cps;

/** Stand-in for the Baidu CPS SDK's account record (outside code, not available here). */
public class AccountInfo {
    public void setAccountId(String value) {
    }
}
