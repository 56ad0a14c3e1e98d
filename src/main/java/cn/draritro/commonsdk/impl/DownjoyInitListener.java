/*
 * Registered in DangleImpl.init; when Downjoy finishes initializing it reports success with code 0
 * through the owner's sdkCallback.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.InitListener;

class DownjoyInitListener implements InitListener {
    final DangleImpl owner;

    DownjoyInitListener(DangleImpl owner) {
        this.owner = owner;
    }

    public void onInitComplete() {
        owner.sdkCallback.initOnFinish("初始化成功", 0);
    }

}
