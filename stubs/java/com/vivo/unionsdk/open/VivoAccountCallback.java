package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's login callback (com.vivo.unionsdk.open). */
public interface VivoAccountCallback {

    void onLogin(String userName, String openId, String authToken);

    void onLoginCancel();
}
