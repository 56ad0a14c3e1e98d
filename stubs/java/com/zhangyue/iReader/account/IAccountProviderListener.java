package com.zhangyue.iReader.account;

/** Stand-in for the Zhangyue (iReader) SDK listener of that name (outside code, not available here). */
public interface IAccountProviderListener {
    void onResult(boolean success, String openId, String token);

    void onError(int errorCode);
}
