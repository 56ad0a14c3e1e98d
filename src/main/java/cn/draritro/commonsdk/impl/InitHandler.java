/*
 * Turns init results into actions on its Looper's thread. Message 0 calls login again with the
 * stored activity and login info, and -1 reports a login failure with code -1. Message 200, like
 * any other value, does nothing.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.Logger;

class InitHandler extends Handler {
    final HuaweiSdk sdk;

    InitHandler(HuaweiSdk sdk) {
        this.sdk = sdk;
    }


    @Override
    public void handleMessage(Message message) {
        if (message.what == 0) {
            Logger.d("huawei init succes ok");
            sdk.login(sdk.activity, sdk.loginInfo);
        } else {
            if (message.what == -1) {
                sdk.callback.onLoginFail(-1);
                Logger.d("huawei init err ");
                return;
            }
            if (message.what == 200) {

                return;
            }
        }

    }
}
