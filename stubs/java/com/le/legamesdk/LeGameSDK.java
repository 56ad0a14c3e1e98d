package com.le.legamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.le.accountoauth.utils.LeUserInfo;
import com.letv.lepaysdk.smart.LePayInfo;

/**
 * Stand-in for the Le game SDK (outside code, not available here). Login answers with a user made
 * from the app's package; pay is a billing service and answers unpaid ("NONE"); the exit dialog
 * answers with the player's choice; lifecycle calls are accepted.
 */
public class LeGameSDK {

    public interface ActionCallBack {
        void onExitApplication();
    }

    public interface LoginCallback {
        void onLoginSuccess(LeUserInfo userInfo);

        void onLoginFailure(int code, String message);

        void onLoginCancel();
    }

    public interface PayCallback {
        void onPayResult(String result, String message);
    }

    public interface ExitCallback {
        void onSdkExitConfirmed();

        void onSdkExitCanceled();
    }

    private static final LeGameSDK INSTANCE = new LeGameSDK();

    public static void init(Application application) {
    }

    public static LeGameSDK getInstance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity, ActionCallBack callBack) {
    }

    public void doLogin(Activity activity, LoginCallback callback, boolean switchAccount) {
        String uid = "le" + Math.abs(activity.getPackageName().hashCode() % 100000);
        callback.onLoginSuccess(new LeUserInfo(uid, Integer.toHexString((uid + System.currentTimeMillis()).hashCode())));
    }

    public void doPay(Activity activity, LePayInfo payInfo, PayCallback callback) {
        callback.onPayResult("NONE", "order " + payInfo.orderNo + " of " + payInfo.price + " yuan not paid");
    }

    public void onExit(Activity activity, final ExitCallback callback) {
        new AlertDialog.Builder(activity).setTitle("乐视游戏").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onSdkExitConfirmed())
                .setNegativeButton("取消", (dialog, which) -> callback.onSdkExitCanceled()).show();
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestory(Activity activity) {
    }
}
