package com.lewanduo.sdk.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lewanduo.sdk.activity.ILewanPayCallBack;
import com.lewanduo.sdk.view.LoginView;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Lewan SDK service (com.lewanduo.sdk), a sign-in and billing service that can't
 * be had here. Login answers with the login JSON for a user made from the app id given to init;
 * pay answers unpaid with the order back.
 */
public class LwService {
    private static final LwService instance = new LwService();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appId;

    public static LwService getInstance() {
        return instance;
    }

    public void init(Activity activity, HashMap<String, String> info) {
        appId = info.get("app_id");
    }

    public void goToLogin(LoginView.LoginStateInfo listener) {
        String userId = "lw" + appId;
        try {
            String json = new JSONObject().put("code", Integer.toHexString(userId.hashCode())).put("userId", userId)
                    .put("userName", userId + "_name").put("registTime", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("password", Integer.toHexString((appId + userId).hashCode())).put("token", Integer.toHexString(appId.hashCode()))
                    .put("channelId", appId).toString();
            main.post(() -> listener.onLoginSuccess(json));
        } catch (JSONException e) {
            main.post(() -> listener.onLoginFailed(e.getMessage()));
        }
    }

    public void goToYBALPay(HashMap<String, Object> info, ILewanPayCallBack callBack) {
        TreeMap<String, String> result = new TreeMap<String, String>();
        result.put("gameOrderId", String.valueOf(info.get("gameOrderId")));
        main.post(() -> callBack.onPayFail(result));
    }

    public void goInServer(HashMap<String, String> info) {
    }

    public void userRoleInfo(HashMap<String, String> info) {
    }
}
