/*
 * Receives the YL auth result that init starts and reports it on the init callback, -1 on failure
 * and 0 on success. Only success registers the logout callback, which reaches the channel through
 * this object.
 */
package cn.draritro.commonsdk.impl;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.callback.YLAuthCallBack;

class YlAuthCallback implements YLAuthCallBack {
    final YlChannelImpl channel;
    YlAuthCallback(YlChannelImpl channel){
        this.channel=channel;
    }
    @Override
    public void onAuthFailed() {
        channel.sdkCallback.initOnFinish("初始化成功", -1);
    }
    @Override
    public void onAuthSuccess() {
        channel.sdkCallback.initOnFinish("初始化成功", 0);
        YLSuperSDK.registerLogoutCallBack(new YlLogoutCallback(this));
    }
}
