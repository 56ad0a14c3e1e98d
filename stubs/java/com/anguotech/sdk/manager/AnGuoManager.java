package com.anguotech.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anguotech.sdk.bean.PayInfo;
import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.InitCallBack;
import com.anguotech.sdk.interfaces.LoginCallBack;
import com.anguotech.sdk.interfaces.PayCallBack;

/**
 * Stand-in for the AnGuo SDK (outside code, not available here). Init needs the app key; login
 * answers with a user made from it; pay is a billing service and answers unpaid; the float bubble
 * is accepted.
 */
public class AnGuoManager {

    private static final AnGuoManager INSTANCE = new AnGuoManager();

    private String appKey;

    public static AnGuoManager Instance() {
        return INSTANCE;
    }

    public void Init(Context context, String appKey, InitCallBack callBack) {
        this.appKey = appKey;
        if (TextUtils.isEmpty(appKey)) {
            callBack.onFailed("app key missing");
        } else {
            callBack.onSuccess("init ok");
        }
    }

    public void Login(LoginCallBack callBack) {
        if (TextUtils.isEmpty(appKey)) {
            callBack.onLoginFailed("not initialised");
            return;
        }
        String uid = "ag" + Math.abs(appKey.hashCode() % 100000);
        callBack.onLoginSuccess(new UserInfoLogin(uid, Integer.toHexString((uid + System.currentTimeMillis()).hashCode())));
    }

    public void Pay(PayInfo payInfo, PayCallBack callBack) {
        callBack.onFail("order " + payInfo.dealSeq + " of " + payInfo.fee + " yuan not paid");
    }

    public void isShowBobble(Activity activity, boolean show) {
    }
}
