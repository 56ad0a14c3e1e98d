package com.anzhi.sdk.middle.manage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Anzhi SDK (com.anzhi.sdk.middle), a sign-in and billing service that can't be
 * had here. All results come through the one GameCallBack given to init, by code: 3 init (only
 * when the keys are given), 0 login ({code:200, cptoken, deviceId} for a user made from the app
 * key), 2 pay (payStatus 0: unpaid), 4 exit, 5 stay.
 */
public class AnzhiSDK {
    private static final AnzhiSDK instance = new AnzhiSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appKey;
    private GameCallBack callBack;

    public static AnzhiSDK getInstance() {
        return instance;
    }

    public void init(Activity activity, String appKey, String secret, GameCallBack callBack) {
        this.appKey = appKey;
        this.callBack = callBack;
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(secret)) {
            main.post(() -> callBack.callBack(3, "init"));
        }
    }

    public void login(Activity activity) {
        String deviceId = Integer.toHexString(activity.getPackageName().hashCode());
        answer(0, "code", 200, "cptoken", Integer.toHexString((appKey + deviceId).hashCode()), "deviceId", deviceId);
    }

    /** payParams is the 3DES order, checkParams the MD5 of the secret. */
    public void pay(String payParams, String checkParams) {
        answer(2, "payStatus", 0, "cpOrder", String.valueOf(payParams));
    }

    private void answer(int code, Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        main.post(() -> callBack.callBack(code, json.toString()));
    }

    public void exitGame(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> callBack.callBack(4, "exit"))
                .setNegativeButton("继续游戏", (d, w) -> callBack.callBack(5, "stay")).show();
    }

    public void addPop(Activity activity) {
    }

    public void setPopVisible(Activity activity, boolean visible) {
    }

    public void subGameInfo(String gameInfo) {
    }

    public void onResumeInvoked() {
    }

    public void onPauseInvoked() {
    }

    public void onStartInvoked() {
    }

    public void onStopInvoked() {
    }

    public void onNewIntentInvoked(Intent intent) {
    }

    public void onDestoryInvoked() {
    }
}
