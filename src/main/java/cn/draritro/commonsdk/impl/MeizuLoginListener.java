/*
 * Relays the Meizu login result to MeizuSdkImpl: whatever code, account or message arrives,
 * onLoginResult calls login on the outer instance again with the activity and login info captured
 * at construction.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

class MeizuLoginListener implements MzLoginListener {
    final MeizuSdkImpl outer;
    final Activity activity;
    final CommonSdkLoginInfo loginInfo;

    MeizuLoginListener(MeizuSdkImpl outer, Activity activity, CommonSdkLoginInfo loginInfo) {
        this.outer = outer;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    public void onLoginResult(int code, MzAccountInfo accountInfo, String message) {
        outer.login(activity, loginInfo);
    }
}
