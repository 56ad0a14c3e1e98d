/*
 * Turns the Xiaomi login result into work for the owner. Code 0 stores the account and posts
 * 10000, code -102 posts 20000, and any other code fails the login at once.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLoginListener implements OnLoginProcessListener {
    final XiaomiCommonSdk owner;

    XiaomiLoginListener(XiaomiCommonSdk owner) {
        this.owner = owner;
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        Logger.d(code);
        switch (code) {
            case 0:
                owner.accountInfo = accountInfo;
                // The account is stored before posting, so the handler finds it when it handles
                // 10000.
                owner.handler.sendEmptyMessage(10000);
                break;
            case -102:
                owner.handler.sendEmptyMessage(20000);
                break;
            default:
                owner.notifyLoginFail();
                break;
        }
    }

}
