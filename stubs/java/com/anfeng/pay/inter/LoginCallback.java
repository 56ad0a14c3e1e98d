package com.anfeng.pay.inter;

/** Stand-in for the AnFeng SDK's login callback (com.anfeng.pay). */
public interface LoginCallback {

    void onLoginSuccess(String uid, String token, String userName);

    void onLoginFailure();

    void onLoginCancel();
}
