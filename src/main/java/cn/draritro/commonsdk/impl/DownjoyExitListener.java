/*
 * Receives the result of the exit dialog opened by DangleImpl.showExitView and forwards it to the
 * owner's sdkCallback: 2000 sends ("游戏退出", 0), 2002 sends ("继续游戏", -1), other codes send nothing.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.CallbackListener;

//联运SDK退出回调接口
class DownjoyExitListener implements CallbackListener<String> {
    final DangleImpl owner;

    DownjoyExitListener(DangleImpl owner) {
        this.owner = owner;
    }

    void handleExitResult(int responseCode, String result) {
        if (2000 == responseCode) {
            owner.sdkCallback.exitViewOnFinish("游戏退出", 0);
        } else if (2002 == responseCode) {
            owner.sdkCallback.exitViewOnFinish("继续游戏", -1);
        }

    }

    @Override
    public void callback(int responseCode, String result) {
        handleExitResult(responseCode, result);
    }

}
