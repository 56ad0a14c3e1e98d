/*
 * Bridges Muzhi login results to ImplCallback: a cancel becomes onLoginFail(-1), while a success
 * stores the user id, as a string, and the token on MuzhiSdkImpl before passing both on.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ImplCallback;

import zty.sdk.listener.GameSDKLoginListener;

class MuzhiLoginListener implements GameSDKLoginListener {

    final ImplCallback callback;
    final MuzhiSdkImpl sdk;

    MuzhiLoginListener(MuzhiSdkImpl sdk, ImplCallback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    public void onLoginCancelled() {
        this.callback.onLoginFail(-1);
    }


    public void onLoginSucess(String token, int userId, String extra) {
        sdk.userId = userId + "";
        sdk.token = token;
        callback.onLoginSuccess(sdk.userId, sdk.token, null, null, null);
    }
}
