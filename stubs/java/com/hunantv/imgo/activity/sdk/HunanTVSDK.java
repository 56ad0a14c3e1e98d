package com.hunantv.imgo.activity.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.hunantv.imgo.activity.sdk.bean.PaymentInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;
import com.hunantv.imgo.activity.sdk.interfac.LoginCallBack;
import com.hunantv.imgo.activity.sdk.interfac.PayCallBack;

/**
 * Stand-in for the HunanTV (Mango) SDK (outside code, not available here). Init takes the app id
 * and key; login answers with a user made from them (a failure without them); the account switch
 * answers as a new login to the last login listener; pay is a billing service and answers unpaid;
 * lifecycle calls are accepted.
 */
public class HunanTVSDK {

    private static final HunanTVSDK INSTANCE = new HunanTVSDK();

    private String appId;
    private String appKey;
    private LoginCallBack loginCallBack;

    public static HunanTVSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void login(Activity activity, LoginCallBack callBack) {
        loginCallBack = callBack;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callBack.loginFailed(-1, "app id or key missing");
            return;
        }
        String uuid = "mg" + Math.abs((appId + appKey).hashCode() % 100000);
        callBack.loginSuccess(new UserInfo(uuid, Integer.toHexString((uuid + System.currentTimeMillis()).hashCode())));
    }

    public void switchAccount(Activity activity) {
        if (loginCallBack != null) {
            login(activity, loginCallBack);
        }
    }

    public void pay(Activity activity, PaymentInfo info, PayCallBack callBack) {
        callBack.payFailed(1, info.productName + " of " + info.money + " fen not paid");
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestory(Activity activity) {
    }
}
