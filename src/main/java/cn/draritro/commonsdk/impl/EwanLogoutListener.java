/*
 * Answers both Ewan exit events the same way: it asks SuperPlatform to exit with the adapter's
 * activity, then reports exitViewOnFinish with code 0, differing only in the message text.
 */
package cn.draritro.commonsdk.impl;

import cn.ewan.supersdk.open.SuperLogoutListener;
import cn.ewan.supersdk.open.SuperPlatform;

class EwanLogoutListener implements SuperLogoutListener
{
    final EwanSdkAdapter adapter;

    EwanLogoutListener(EwanSdkAdapter sdkAdapter) {
        this.adapter = sdkAdapter;
    }

    public void onGameExit() {
        SuperPlatform.getInstance().exit(EwanSdkAdapter.getActivity(this.adapter));
        EwanSdkAdapter.getSdkCallBack(this.adapter).exitViewOnFinish("游戏退出", 0);
    }

    public void onGamePopExitDialog() {
        SuperPlatform.getInstance().exit(EwanSdkAdapter.getActivity(this.adapter));
        EwanSdkAdapter.getSdkCallBack(this.adapter).exitViewOnFinish("弹出游戏自带的退出确认框",0);
    }
}
