/*
 * Relays the Meizu exit result through the callback MeizuSdkImpl.getCallBack returns for the
 * owner: code 1 reports an exit with 0, code 2 reports continue with -1, and other codes report
 * nothing.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.meizu.gamesdk.model.callback.MzExitListener;

class MeizuExitCallback implements MzExitListener {
    final MeizuSdkImpl owner;

    MeizuExitCallback(MeizuSdkImpl owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int code, String content) {
        if (code == 1)
            MeizuSdkImpl.getCallBack(owner).exitViewOnFinish("游戏退出", 0);
        else if (code == 2)
            MeizuSdkImpl.getCallBack(owner).exitViewOnFinish("继续游戏", -1);

    }
}
