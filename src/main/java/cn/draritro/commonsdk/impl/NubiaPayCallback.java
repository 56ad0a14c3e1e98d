/*
 * Maps Nubia pay codes onto the game's pay codes: 0 stays 0 and every code other than 10008
 * becomes -2.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

class NubiaPayCallback extends CallbackListener {
    final NubiaSdkImpl owner;
    final Activity activity;

    NubiaPayCallback(NubiaSdkImpl owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }
    @Override
    public void callback(int code, Object data) {
        Logger.d("pay call back responseCode is " + code);
        switch (code) {
            case 0:
                owner.callback.onPayFinish(0);
                break;
            case 10008:
                // 缺少安装和更新所需权限
                ToastUtil.toastInfo(activity, "未获得安装和更新所需权限");
                // On this path no pay result reaches the game. The request code is 1001 here,
                // while login uses 1000.
                owner.requestStoragePermission(activity, 1001);
                break;
            default:
                owner.callback.onPayFinish(-2);
                break;
        }
    }
}
