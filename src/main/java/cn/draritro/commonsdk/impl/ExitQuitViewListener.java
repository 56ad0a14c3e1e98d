/*
 * Receives the exit dialog's quit event and reports it to the game's callback through
 * exitViewOnFinish with code 2.
 */
package cn.draritro.commonsdk.impl;

import zty.sdk.listener.ExitQuitListener;

class ExitQuitViewListener implements ExitQuitListener {
    final MuzhiSdkImpl sdk;

    ExitQuitViewListener(MuzhiSdkImpl sdk) {
        this.sdk = sdk;
    }

    public void onExitQuit(Object data) {
        sdk.sdkCallBack.exitViewOnFinish("游戏退出", 2);
    }

}
