/*
 * Turns the Nubia login result into the common login callback. On code 0 it reads the uid and
 * session id from GameSdk, stores the uid on the owner and reports it as both id and name, with
 * JSON holding uid and session_id. Code 22 shows a toast and asks for storage permission. Any
 * other code is logged and goes to the owner's failure notice.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Bundle;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

class NubiaLoginCallback extends CallbackListener<Bundle> {
    final NubiaSdkImpl owner;
    final Activity activity;

    NubiaLoginCallback(NubiaSdkImpl owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void callback(int code, Bundle args) {
        onLoginResult(code, args);
    }

    public void onLoginResult(int i, Bundle bundle) {
        switch (i) {
            case 0:
                String loginInfo = String.format("账号:%s 昵称:%s 登录", GameSdk.getLoginGameId(), GameSdk
                        .getNickName());
                owner.loginUid = GameSdk.getLoginUid();
                String ticket = GameSdk.getSessionId();

                JSONObject ex_param = new JSONObject();
                try {
                    ex_param.put("uid", owner.loginUid);
                    ex_param.put("session_id", ticket);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                owner.callback.onLoginSuccess(owner.loginUid, owner.loginUid, ex_param,
                        null, null);
                break;
            case 22:
                // 缺少安装和更新所需权限
                ToastUtil.toastInfo(activity, "登录需要安装努比亚联运中心服务，未获得安装和更新所需权限");
                // On this path no login result reaches the game. The request code is 1000 here,
                // while NubiaPayCallback uses 1001.
                owner.requestStoragePermission(activity, 1000);
                break;
            default:
                Logger.d("登录失败：responseCode " + i);
                owner.notifyLoginFail();
                break;
        }
    }

}
