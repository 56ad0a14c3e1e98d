/*
 * Completes the log-out-then-log-in switch started by ToutiaoChannel.reLogin.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.ss.android.login.sdk.LogoutCallback;

class ToutiaoLogoutCallback implements LogoutCallback {
    final ToutiaoChannel channel;
    final Activity activity;
    final CommonSdkLoginInfo loginInfo;
    ToutiaoLogoutCallback(ToutiaoChannel channel,Activity activity,CommonSdkLoginInfo loginInfo){
        this.channel = channel;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onSuccess(boolean b) {
        // The boolean is ignored; login is called again with the Activity and loginInfo captured
        // when logout began.
        channel.login(activity, loginInfo);
    }
}
