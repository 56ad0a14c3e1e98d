/*
 * Turns YL's exit notice into an exit result of 0 on the channel's sdkCallback.
 */
package cn.draritro.commonsdk.impl;

import com.ylwl.supersdk.callback.YLExitCallBack;

class YlExitCallback implements YLExitCallBack{
    final YlChannelImpl channel;
    YlExitCallback(YlChannelImpl channel){
        this.channel=channel;
    }
    @Override
    public void onExit() {
        channel.sdkCallback.exitViewOnFinish("游戏退出",
                0);
    }
}
