/*
 * Turns LB SDK results into the common callbacks. Login and pay results go to the ImplCallback
 * given at construction, while exit and logout go to the channel's sdkCallBack. In login, pay and
 * exit a code of 1 is taken as success and any other code as failure. A successful login also
 * writes uid and username into the channel, and later role data reads uid from there.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.util.Logger;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.ILBSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class LBSdkListener implements ILBSDKListener {

    final LBSdkChannel channel;
    final ImplCallback callback;

    LBSdkListener(LBSdkChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onExit(Response response) {
        // Code 1 reports a confirmed exit with 0; any other code reports continuing the game with
        // -1.
        if (response.getCode() == 1) {
            channel.sdkCallBack.exitViewOnFinish("游戏退出", 0);

        } else {
            channel.sdkCallBack.exitViewOnFinish("继续游戏", -1);
        }

    }

    @Override
    public void onLoginResult(LoginResult result) {
        Logger.d("登录回调 " + result.getCode());
        if (result.getCode() == 1) {
            // Both fields take the username, so the same value is passed as both ids to
            // onLoginSuccess. The JSON carries username, login time and sign.
            channel.uid = result.getUsername();
            channel.username = result.getUsername();
            JSONObject json = new JSONObject();
            try {
                json.put("username", channel.username);
                json.put("logintime", result.getLogintime());
                json.put("sign", result.getSign());
                callback.onLoginSuccess(channel.uid, channel.username, json, null, null);

            } catch (JSONException e) {
                // If the JSON cannot be built, no success is reported, but the channel's uid and
                // username are already updated.
                e.printStackTrace();
            }

        } else {
            // Any code other than 1 reports -1, and the code itself is not passed on.
            callback.onLoginFail(-1);
        }
    }

    @Override
    public void onLogout(Response response) {
        Logger.d("注销回调 " + response.getCode());
        // Every logout callback is reported as an account switch with code 0, whatever the
        // response code is.
        channel.sdkCallBack.ReloginOnFinish("用户切换账号", 0);
    }

    @Override
    public void onPayResult(Response response) {
        if (response.getCode() == 1) {
            callback.onPayFinish(0);
        } else {
            // Any code other than 1 reports -2.
            callback.onPayFinish(-2);
        }
    }

    @Override
    public void onResult(Response response) {
        // General results are only logged.
        Logger.d("普通回调 " + response.getCode());
    }
}
