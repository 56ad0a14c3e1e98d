/*
 * Passes the CHSdk init result to the common callback, sending code 0 on success and -1 on
 * failure.
 */
package cn.draritro.commonsdk.impl;

import com.chsdk.api.InitCallBack;

class ChSdkInitCallback implements InitCallBack {

    final ChSdkImpl sdk;

    ChSdkInitCallback(ChSdkImpl chSdk) {
        this.sdk = chSdk;
    }

    public void initFinished(boolean success) {
        if (success) {
            sdk.callBack.initOnFinish("初始化成功", 0);
        } else {
            sdk.callBack.initOnFinish("初始化失败", -1);
        }
    }

    public void updateDialogClosed() {
    }

    public void exit() {
        // Ends the whole process with status 0 when CHSdk asks it to exit.
        System.exit(0);
    }
}
