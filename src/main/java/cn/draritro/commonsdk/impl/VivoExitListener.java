/*
 * Forwards the Vivo exit dialog's answer to callBack.exitViewOnFinish: cancel sends -1 to keep
 * playing, and confirm sends 0 to quit.
 */
package cn.draritro.commonsdk.impl;

import com.vivo.unionsdk.open.VivoExitCallback;

class VivoExitListener implements VivoExitCallback {
    final VivoSdk sdk;
    VivoExitListener(VivoSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onExitCancel() {
        this.sdk.callBack.exitViewOnFinish("继续游戏", -1);
    }

    @Override
    public void onExitConfirm() {
        this.sdk.callBack.exitViewOnFinish("游戏退出", 0);
    }
}
