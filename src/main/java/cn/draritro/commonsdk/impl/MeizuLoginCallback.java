package cn.draritro.commonsdk.impl;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

/**
 * Meizu login listener tied to the one MeizuSdkImpl passed in at construction.
 */
class MeizuLoginCallback implements MzLoginListener {
    final MeizuSdkImpl owner;

    MeizuLoginCallback(MeizuSdkImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginResult(int code, final MzAccountInfo accountInfo, String message) {
    }
}
