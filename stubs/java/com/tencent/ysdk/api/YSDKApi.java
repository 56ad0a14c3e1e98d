package com.tencent.ysdk.api;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Stand-in for Tencent YSDK (outside code, not available here). Login on QQ or WeChat answers the
 * user listener with a user made from the platform and keeps that login as the saved record (the
 * next start's auto-login) until logout; recharge is a billing service and answers unpaid.
 */
public class YSDKApi {

    private static UserListener userListener;
    private static UserLoginRet record = new UserLoginRet();

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform;
        ret.openId = platform.name().toLowerCase() + "_" + Math.abs(platform.name().hashCode() % 100000);
        ret.accessToken = Integer.toHexString((ret.openId + System.currentTimeMillis()).hashCode());
        record = ret;
        userListener.onLogin(ret);
    }

    public static void logout() {
        record = new UserLoginRet();
    }

    public static int readSavedLogin(UserLoginRet ret) {
        ret.flag = record.flag;
        ret.platform = record.platform;
        ret.openId = record.openId;
        ret.accessToken = record.accessToken;
        return ret.flag;
    }

    public static void recharge(String zoneId, String saveValue, String ext, PayListener listener) {
        PayRet ret = new PayRet();
        ret.ret = 1;
        ret.msg = saveValue + " for " + ext + " not paid";
        listener.onPay(ret);
    }
}
