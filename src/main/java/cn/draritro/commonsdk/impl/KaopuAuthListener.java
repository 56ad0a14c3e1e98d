/*
 * Receives the Kaopu auth result and reports it to the game's init callback with code 0 or -1.
 * Only on success does it register the logout listener, which reaches the SDK through this
 * listener's field.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.callback.KPAuthCallBack;

class KaopuAuthListener implements KPAuthCallBack {
    KaopuAuthListener(KaopuSdk paramKaopuSdk) {
        sdk = paramKaopuSdk;
    }

    public void onAuthFailed() {
        Logger.d("onAuthFailed");
        sdk.commonCallBack.initOnFinish("初始化失败,获取参数失败", -1);
    }

    public void onAuthSuccess() {
        Logger.d("onAuthSuccess");
        sdk.commonCallBack.initOnFinish("初始化成功", 0);

        KPSuperSDK.registerLogoutCallBack(new KaopuLogoutListener(this));
    }

    final KaopuSdk sdk;
}
