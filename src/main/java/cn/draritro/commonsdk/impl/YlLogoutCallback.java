/*
 * Carries YL logout and switch events to the channel's reloginCallback, which login sets. Logout
 * reports 0, while switch first sets accountSwitched for the next reLogin and then reports 1.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.ylwl.supersdk.callback.YLLogoutCallBack;

class YlLogoutCallback implements YLLogoutCallBack
{
    final YlAuthCallback authCallback;
    YlLogoutCallback(YlAuthCallback ylAuthCallback){
        this.authCallback=ylAuthCallback;
    }
    @Override
    public void onLogout() {
        authCallback.channel.reloginCallback.ReloginOnFinish("切换成功", 0);
        Logger.d("onLogout success");
    }

    @Override
    public void onSwitch() {
        authCallback.channel.accountSwitched = true;
        authCallback.channel.reloginCallback.ReloginOnFinish("切换成功", 1);
    }
}
