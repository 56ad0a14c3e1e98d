/*
 * Adapts the channel SDK's exit result to the shared SDK callback reached through the outer
 * channel object: code 0 is passed on as 0, and every other code as 2.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.sdk.api.ExitCallBack;

class ExitResultCallback implements ExitCallBack {
    final ThreeKChannel outer;

    ExitResultCallback(ThreeKChannel outer) {
        this.outer = outer;
    }

    @Override
    public void onFinish(String message, int code) {
        if (code == 0) {
            this.outer.callBack.exitViewOnFinish(message,
                    0);
        } else {
            this.outer.callBack.exitViewOnFinish(message,
                    2);
        }
    }
}
