/*
 * Bridges the Muzhiwan init result to the common SDK callback and reports success with code 0,
 * whatever code and message the SDK passes in.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;

class MuzhiwanInitCallback implements MzwInitCallback {
    final MuzhiwanImpl impl;
    final CommonSdkCallBack callback;

    MuzhiwanInitCallback(MuzhiwanImpl impl, CommonSdkCallBack callback) {
        this.impl = impl;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String message) {
        this.callback.initOnFinish("初始化成功", 0);
    }
}
