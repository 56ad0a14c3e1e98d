/*
 * Receives the result of GameServiceSDK.init for HuaweiSdk. Code 0 sets initialized and posts
 * message 0 to the SDK's handler, and any other code posts -1. Sign requests are answered through
 * signValue.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;

class InitEventHandler implements GameEventHandler {
    final HuaweiSdk sdk;

    InitEventHandler(HuaweiSdk sdk) {
        this.sdk = sdk;
    }


    @Override
    public String getGameSign(String part1, String part2,
                              String part3) {
        Logger.d("getGameSign");
        return sdk.signValue("" + part1 + part2 + part3);
    }

    @Override
    public void onResult(Result result) {
        Logger.d("huawei init result.rtnCode " + result.rtnCode);
        if (result.rtnCode == 0) {
            // initialized is set before posting, so the login re-entered by InitHandler takes the
            // logged-in branch instead of starting init again.
            sdk.initialized = true;
            sdk.handler.sendEmptyMessage(0);
        } else {
            sdk.handler.sendEmptyMessage(-1);
        }

    }
}
