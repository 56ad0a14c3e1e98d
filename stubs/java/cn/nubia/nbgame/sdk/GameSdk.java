package cn.nubia.nbgame.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.nubia.nbgame.sdk.entities.AppInfo;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

import java.util.HashMap;

/**
 * Stand-in for the Nubia game SDK (outside code, not available here). Init needs the app id and
 * key (0, else an error code); login answers 0 with a user and session made from them; pay is a
 * billing service and answers unpaid (code 1).
 */
public class GameSdk {

    private static AppInfo appInfo;
    private static String loginUid;
    private static String sessionId;

    public static void initSdk(Activity activity, AppInfo info, CallbackListener<Bundle> listener) {
        appInfo = info;
        listener.callback(info.appId == 0 || TextUtils.isEmpty(info.appKey) ? 1 : 0, new Bundle());
    }

    public static void openLoginActivity(Activity activity, CallbackListener<Bundle> listener) {
        if (appInfo == null) {
            listener.callback(1, new Bundle());
            return;
        }
        loginUid = "nb" + Math.abs((appInfo.appId + appInfo.appKey).hashCode() % 100000);
        sessionId = Integer.toHexString((loginUid + System.currentTimeMillis()).hashCode());
        listener.callback(0, new Bundle());
    }

    public static void doPay(Activity activity, HashMap<String, Object> params, CallbackListener listener) {
        listener.callback(1, params.get("cp_order_id") + " not paid");
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginGameId() {
        return appInfo == null ? null : appInfo.appId + "";
    }

    public static String getNickName() {
        return loginUid == null ? null : "player_" + loginUid;
    }
}
