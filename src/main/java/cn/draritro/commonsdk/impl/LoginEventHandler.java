/*
 * Handles the Huawei login result for HuaweiSdk. A non-zero code reports login failure -1.
 * Otherwise an auth request starts HuaweiLoginTask on a new thread, and an account change reports
 * ReloginOnFinish with 0. A plain success records playerId and displayName, which lets controlFlow
 * act on the float window. Sign requests go through signValue.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.Logger;

import com.huawei.gameservice.sdk.control.GameEventHandler;
import com.huawei.gameservice.sdk.model.Result;
import com.huawei.gameservice.sdk.model.UserResult;

class LoginEventHandler implements GameEventHandler {
    final Activity activity;
    final HuaweiSdk sdk;

    LoginEventHandler(HuaweiSdk sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public String getGameSign(String part1, String part2,
                              String part3) {
        Logger.d("getGameSign");
        return sdk.signValue(part1 + part2 + part3);
    }

    @Override
    public void onResult(Result result) {
        Logger.d("login code:" + result.rtnCode + "  des:" + result.description + ".");
        if (result.rtnCode != 0) {
            sdk.callback.onLoginFail(-1);
        } else {
            UserResult userResult = (UserResult) result;
            // isAuth and isChange are checked for null first because comparing a null wrapper with
            // 1 would throw on unboxing; the auth check runs before the change check and returns
            // early.
            if (userResult.isAuth != null && userResult.isAuth == 1) {
                Logger.d("SDK通知游戏需要对鉴权签名进行校验");
                Thread thread = new Thread(new HuaweiLoginTask(this, userResult));
                thread.start();
                return;
            }
            if (userResult.isChange != null && userResult.isChange == 1) {
                Logger.d("切换账号回调");
                sdk.sdkCallBack.ReloginOnFinish("切换成功", 0);
                return;
            }
            sdk.playerId = userResult.playerId;
            sdk.displayName = userResult.displayName;
        }

    }
}
