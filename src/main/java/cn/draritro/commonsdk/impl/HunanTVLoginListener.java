/*
 * Relays HunanTVSDK login results to the channel. Success goes to handleLoginSuccess, which stores
 * the user and reports it. Cancel and failure both report -1 through the channel's callback, and
 * the failure code and message are dropped.
 */
package cn.draritro.commonsdk.impl;

import com.hunantv.imgo.activity.sdk.bean.UserInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;

class HunanTVLoginListener implements LoginCallBack {
    final HunanTVChannel channel;

    HunanTVLoginListener(HunanTVChannel channel) {
        this.channel = channel;
    }

    @Override
    public void loginCancel() {
        channel.callback.onLoginFail(-1);
    }

    @Override
    public void loginFailed(int code, String message) {
        channel.callback.onLoginFail(-1);
    }

    @Override
    public void loginSuccess(UserInfo loginInfo) {
        channel.handleLoginSuccess(loginInfo);
    }
}
