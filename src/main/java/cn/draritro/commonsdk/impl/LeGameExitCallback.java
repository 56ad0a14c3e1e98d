/*
 * Forwards the outcome of the exit prompt to the callback that LeChannel.getCallBack returns for
 * the owning channel: cancel reports -1 and confirm reports 0.
 */
package cn.draritro.commonsdk.impl;

import com.le.legamesdk.LeGameSDK;

class LeGameExitCallback implements LeGameSDK.ExitCallback {
    final LeChannel channel;

    LeGameExitCallback(LeChannel channel) {
        this.channel = channel;
    }

    public void onSdkExitCanceled() {
        LeChannel.getCallBack(this.channel).exitViewOnFinish("退出失败", -1);
    }

    public void onSdkExitConfirmed() {
        LeChannel.getCallBack(this.channel).exitViewOnFinish("退出成功", 0);
    }
}
