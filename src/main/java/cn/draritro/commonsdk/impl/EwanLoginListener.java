/*
 * Relays Ewan login events to the adapter. Cancel and failure both report code -1 through the
 * adapter's callback. A successful login or account switch copies the open ID and username onto
 * the adapter and hands the token to loginWithToken. A switch notice clears those fields first,
 * and both switch paths report ReloginOnFinish with code 4.
 */
package cn.draritro.commonsdk.impl;

import cn.ewan.supersdk.open.SuperLogin;
import cn.ewan.supersdk.open.SuperLoginListener;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;

class EwanLoginListener implements SuperLoginListener
{
    final EwanSdkAdapter adapter;

    EwanLoginListener(EwanSdkAdapter sdkAdapter) {
        this.adapter = sdkAdapter;
    }

    public void onLoginCancel() {
        this.adapter.callback.onLoginFail(-1);
    }

    public void onLoginFail(String message) {
        this.adapter.callback.onLoginFail(-1);
    }

    public void onLoginSuccess(SuperLogin superLogin) {
        this.adapter.openId = superLogin.getOpenid();
        this.adapter.username = superLogin.getUsername();

        this.adapter.loginWithToken(superLogin.getToken(), false);
    }

    public void onNoticeGameToSwitchAccount() {
        Logger.d("************************** onNoticeGameToSwitchAccount");
        adapter.openId = "";
        adapter.username = "";
        EwanSdkAdapter.getSdkCallBack(this.adapter).ReloginOnFinish("切换账号成功",4);
    }

    public void onSwitchAccountSuccess(SuperLogin superLogin) {
        Logger.d("************************** onSwitchAccountSuccess");
        EwanSdkAdapter.getSdkCallBack(this.adapter).ReloginOnFinish("切换账号成功",4);
        this.adapter.openId = superLogin.getOpenid();
        this.adapter.username = superLogin.getUsername();
        // isChangeUser is raised before loginWithToken runs, so it is already set during that
        // call; the true argument marks this as the switch path.
        CommonBackLoginInfo.getInstance().isChangeUser = true;

        this.adapter.loginWithToken(superLogin.getToken(), true);
    }
}
