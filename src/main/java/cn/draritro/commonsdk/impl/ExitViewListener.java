/*
 * Receives the exit dialog's exit event and reports it to the game's callback through
 * exitViewOnFinish with code 0.
 */
package cn.draritro.commonsdk.impl;

import zty.sdk.listener.ExitListener;

class ExitViewListener implements ExitListener {

    final MuzhiSdkImpl sdk;

    ExitViewListener(MuzhiSdkImpl sdk) {
        this.sdk = sdk;
    }

    public void onExit(Object data) {
        sdk.sdkCallBack.exitViewOnFinish("游戏退出", 0);
    }
}
