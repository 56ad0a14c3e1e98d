/*
 * Turns the outcome of the OperateCenter quit dialog into an exit callback: code 0 when the player
 * confirms quitting and -1 when they cancel.
 */
package cn.draritro.commonsdk.impl;

import cn.m4399.operate.OperateCenter;

class QuitGameListener implements OperateCenter.OnQuitGameListener {
    final OperateSdkImpl owner;

    QuitGameListener(OperateSdkImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onQuitGame(boolean state) {
        if (state) {
            owner.sdkCallback.exitViewOnFinish("退出游戏成功", 0);
        } else {
            owner.sdkCallback.exitViewOnFinish("取消退出游戏", -1);
        }
    }
}
