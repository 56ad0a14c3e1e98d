/*
 * Holds the activity, game name, logout listener and user in static fields. auth keeps gameInfo's
 * "gameName" and fails if it is empty; login then makes the uid "kp" plus abs(name hash % 100000).
 * pay always answers onPayFailed, and the role, upload and lifecycle calls do nothing.
 */
package com.kaopu.supersdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPExitCallBack;
import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.kaopu.supersdk.callback.KPPayCallBack;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.UserInfo;
import com.kaopu.supersdk.model.params.PayParams;

import java.util.HashMap;

/**
 * Stand-in for the Kaopu super SDK (outside code, not available here). Auth needs the game name;
 * login answers with a user made from it; logout answers through the logout listener as a switch;
 * pay is a billing service and answers unpaid; the exit dialog answers when the player quits; role
 * and lifecycle calls are accepted.
 */
public class KPSuperSDK {

    private static Activity activity;
    private static String gameName;
    private static KPLogoutCallBack logoutCallBack;
    private static UserInfo user;

    public static void onProxyCreate() {
    }

    public static void onProxyAttachBaseContext(Context context) {
    }

    public static void onCreate(Activity activity) {
        KPSuperSDK.activity = activity;
    }

    public static void auth(Activity activity, HashMap<String, String> gameInfo, KPAuthCallBack callBack) {
        gameName = gameInfo.get("gameName");
        if (TextUtils.isEmpty(gameName)) {
            callBack.onAuthFailed();
        } else {
            callBack.onAuthSuccess();
        }
    }

    public static void registerLogoutCallBack(KPLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void login(Activity activity, KPLoginCallBack callBack, String extra) {
        if (TextUtils.isEmpty(gameName)) {
            callBack.onLoginFailed();
            return;
        }
        String uid = "kp" + Math.abs(gameName.hashCode() % 100000);
        user = new UserInfo(uid, "player_" + uid);
        callBack.onLoginSuccess(user);
    }

    public static boolean isLogin() {
        return user != null;
    }

    public static void logoutAccount() {
        user = null;
        if (logoutCallBack != null) {
            logoutCallBack.onLogout(true);
        }
    }

    public static String getGameName() {
        return gameName;
    }

    public static void pay(Activity activity, PayParams params, String extra, KPPayCallBack callBack) {
        callBack.onPayFailed();
    }

    public static void exitGame(final KPExitCallBack callBack) {
        // Builds the dialog on the activity kept by onCreate, so onCreate must be called before
        // exitGame.
        new AlertDialog.Builder(activity).setTitle("靠谱助手").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callBack.exitSuccess())
                .setNegativeButton("取消", null).show();
    }

    public static void upLoadUserGameData(Activity activity, UpLoadData data, int type) {
    }

    public static void setUserGameRole(Activity activity, String level, String serverName, String roleName, int serverId) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onNewIntent(Intent intent) {
    }
}
