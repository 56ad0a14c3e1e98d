/*
 * Forwards the result of the exit dialog opened by AsGameImpl.showExitView to the owner's
 * sdkCallBack, with code -1 when the player keeps playing and 0 when the game exits.
 */
package cn.draritro.commonsdk.impl;

import com.asyx.jdsdk.ExitGameListener;

class AsGameExitListener implements ExitGameListener {

    final AsGameImpl owner;

    AsGameExitListener(AsGameImpl aSGame) {
        owner = aSGame;
    }

    @Override
    public void exitGameFail() {
        owner.sdkCallBack.exitViewOnFinish("继续游戏", -1);
    }

    @Override
    public void exitGameSuccess() {
        owner.sdkCallBack.exitViewOnFinish("游戏退出", 0);
    }

}
