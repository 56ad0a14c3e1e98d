package com.ylwl.supersdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ylwl.supersdk.callback.YLAuthCallBack;
import com.ylwl.supersdk.callback.YLExitCallBack;
import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.callback.YLLogoutCallBack;
import com.ylwl.supersdk.callback.YLPayCallBack;
import com.ylwl.supersdk.model.params.PayParams;
import com.ylwl.supersdk.model.params.UserInfo;

import java.util.HashMap;

/**
 * Stand-in for the YL super SDK (outside code, not available here). Auth succeeds; login answers
 * with a user made from the app's package; pay is a billing service and answers unpaid; the exit
 * dialog answers when the player quits; logout, role and lifecycle calls are accepted.
 */
public class YLSuperSDK {


    public static void appOnCreate(Application application) {
    }

    public static void appAttachBaseContext(Context context) {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void auth(Activity activity, HashMap<String, String> extra, YLAuthCallBack callBack) {
        callBack.onAuthSuccess();
    }

    public static void registerLogoutCallBack(YLLogoutCallBack callBack) {
    }

    public static void login(Activity activity, YLLoginCallBack callBack) {
        // Builds the user at once, without any sign-in screen: the name comes from a hash of the
        // package name, and the token from a hash of that name plus the current time, so it
        // changes on every call.
        String name = "yl" + Math.abs(activity.getPackageName().hashCode() % 100000);
        callBack.onLoginSuccess(new UserInfo(name, Integer.toHexString((name + System.currentTimeMillis()).hashCode())));
    }

    public static void logoutAccount() {
    }

    public static void pay(Activity activity, PayParams params, YLPayCallBack callBack) {
        // Reports failure straight away without opening any payment page, whereas the YL SDK's pay
        // takes the player through payment before it answers.
        callBack.onPayFailed();
    }

    public static void exit(Activity activity, final YLExitCallBack callBack) {
        new AlertDialog.Builder(activity).setTitle("YL").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callBack.onExit())
                .setNegativeButton("取消", null).show();
    }

    public static void setUserGameRole(Activity activity, String roleName, String serverName, String nickName, String roleId, int level) {
    }
}
