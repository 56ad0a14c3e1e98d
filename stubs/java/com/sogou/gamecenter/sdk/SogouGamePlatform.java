package com.sogou.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

/**
 * Stand-in for the Sogou game center SDK (outside code, not available here). Init needs the game
 * id and app key; login and the account switch answer with a user made from them; pay is a billing
 * service and answers unpaid; the exit dialog completes when the player quits.
 */
public class SogouGamePlatform {

    private static final SogouGamePlatform INSTANCE = new SogouGamePlatform();

    private int gameId;
    private String appKey;
    private int logins;

    public static SogouGamePlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, int gameId, String appKey, InitCallbackListener listener) {
        this.gameId = gameId;
        this.appKey = appKey;
        if (gameId == 0 || TextUtils.isEmpty(appKey)) {
            listener.initFail(-1, "game id or app key missing");
        } else {
            listener.initSuccess();
        }
    }

    public void setSwitchUserListener(SwitchUserListener listener) {
    }

    private UserInfo user() {
        long id = gameId * 100000L + Math.abs(appKey.hashCode() % 100000);
        return new UserInfo(id, Integer.toHexString((id + "-" + (++logins)).hashCode()));
    }

    public void login(Activity activity, LoginCallbackListener listener) {
        listener.loginSuccess(0, user());
    }

    public void switchUser(Activity activity, SwitchUserListener listener) {
        listener.switchSuccess(0, user());
    }

    public void pay(Activity activity, String orderId, String productName, int yuan, PayCallbackListener listener) {
        listener.payFail(1, orderId, productName + " of " + yuan + " yuan not paid");
    }

    public void exit(final OnExitListener listener) {
        new AlertDialog.Builder(listener.context).setTitle("搜狗游戏").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> listener.onCompleted())
                .setNegativeButton("取消", null).show();
    }
}
