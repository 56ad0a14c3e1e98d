/*
 * Reports init success with code 0 through the owner's sdkCallBack once the SDK finishes loading
 * the game.
 */
package cn.draritro.commonsdk.impl;

import com.asyx.jdsdk.LoadingListener;

class AsGameLoadingListener implements LoadingListener{

    final AsGameImpl owner;

    AsGameLoadingListener(AsGameImpl aSGame) {
        owner = aSGame;
    }

    @Override
    public void loadingFinsh() {
        owner.sdkCallBack.initOnFinish("初始化成功", 0);
    }

}
