/*
 * Receives the GameSdk initialization result and turns it into one initOnFinish call on the owning
 * implementation's CommonSdkCallBack, which it reaches through the InitRunnable that started
 * initialization.
 */
package cn.draritro.commonsdk.impl;

import android.os.Bundle;

import cn.draritro.commonsdk.util.Logger;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

class InitCallback extends CallbackListener<Bundle> {
    final InitRunnable runner;

    InitCallback(InitRunnable initRunnable) {
        this.runner = initRunnable;
    }

    @Override
    public void callback(int code, Bundle args) {
        {
            onInitResult(code, args);
        }
    }

    /**
     * Codes 0 and 36 both report success with code 0, and any other code reports failure with -1.
     * For example, code 5 logs "sdk初始化失败（5）" and then sends -1.
     */
    public void onInitResult(int responseCode, Bundle args) {
        if (responseCode == 0) {
            runner.owner.sdkCallBack.initOnFinish("初始化成功", 0);
        } else {
            String msg = "sdk初始化失败（" + responseCode + "）";
            Logger.d("初始化失败 " + msg);
            // 36：联运组件未安装
            if (responseCode == 36) {
                Logger.d("code 36:联运组件未安装，当作初始化成功");
                runner.owner.sdkCallBack.initOnFinish("初始化成功", 0);
            } else {
                runner.owner.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
            }
        }
    }
}
