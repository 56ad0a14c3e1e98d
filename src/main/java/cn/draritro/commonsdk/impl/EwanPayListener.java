/*
 * Maps Ewan payment outcomes onto the adapter callback's onPayFinish: completion gives 0, while
 * cancellation and failure both give -2.
 */
package cn.draritro.commonsdk.impl;

import cn.ewan.supersdk.open.SuperPayListener;

class EwanPayListener implements SuperPayListener
{
    final EwanSdkAdapter adapter;

    EwanPayListener(EwanSdkAdapter sdkAdapter) {
        this.adapter = sdkAdapter;
    }

    public void onCancel() {
        this.adapter.callback.onPayFinish(-2);
    }

    public void onComplete() {
        this.adapter.callback.onPayFinish(0);
    }

    public void onFail(String message) {
        this.adapter.callback.onPayFinish(-2);
    }
}
