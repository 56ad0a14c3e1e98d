/*
 * Forwards the Xiaomi exit result: only code 10001 reports an exit, with 0, through the owner's
 * sdkCallBack, and other codes report nothing.
 */
package cn.draritro.commonsdk.impl;

import com.xiaomi.gamecenter.sdk.OnExitListner;

class XiaomiExitListener implements OnExitListner {
    final XiaomiCommonSdk owner;

    XiaomiExitListener(XiaomiCommonSdk owner) {
        this.owner = owner;
    }

    @Override
    public void onExit(int code) {
        switch (code) {
            case 10001:
                this.owner.sdkCallBack.exitViewOnFinish("游戏退出", 0);
                break;
        }
    }
}
