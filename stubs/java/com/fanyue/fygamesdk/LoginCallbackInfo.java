package com.fanyue.fygamesdk;

/** Stand-in for the Fanyue login result (com.fanyue.fygamesdk): 0 logged in, -1 failed. */
public class LoginCallbackInfo {
    public int resultCode;
    public int userId;
    public String fyid;
}
