package com.qq5sdk.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Stand-in for the QQ5 SDK (outside code, not available here). Init needs the app id and key and
 * then dismisses its splash; login answers with a user made from them; the account switch hands
 * back for a new login; pay is a billing service and answers unpaid; the back-key dialog answers
 * when the player quits; role calls are accepted.
 */
public class QQ5Sdk {

    private static final QQ5Sdk INSTANCE = new QQ5Sdk();

    private String appId;
    private String appKey;

    public static QQ5Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, int orientation, String appId, String appKey, boolean debug,
                     SplashDismissCallBack callBack) {
        this.appId = appId;
        this.appKey = appKey;
        if (!TextUtils.isEmpty(appId) && !appId.equals("0") && !TextUtils.isEmpty(appKey)) {
            callBack.onDismiss();
        }
    }

    public void setDebugEnabled(boolean debug) {
    }

    public void login(Activity activity, LoginCallBack callBack) {
        login(activity, callBack, true);
    }

    public void login(Activity activity, LoginCallBack callBack, boolean auto) {
        if (TextUtils.isEmpty(appKey)) {
            callBack.failed("not initialised");
            return;
        }
        String uid = "q5" + Math.abs((appId + appKey).hashCode() % 100000);
        callBack.success(uid, "player_" + uid, Integer.toHexString((uid + System.currentTimeMillis()).hashCode()));
    }

    public void switchAccount(Activity activity, SwitchAccountCallBack callBack) {
        callBack.finish();
    }

    public void onPay(Activity activity, String orderId, String chargeMount, String productName, String yuan,
                      String extra, PayCallBack callBack) {
        callBack.failed("order " + orderId + " of " + yuan + " yuan not paid");
    }

    public void handleBackAction(Activity activity, final ExitCallBack callBack) {
        new AlertDialog.Builder(activity).setTitle("QQ5").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callBack.exit())
                .setNegativeButton("取消", null).show();
    }

    public void enterGame(String serverId, String serverName, String roleId, String roleName, String level,
                          EnterGameCallBack callBack) {
        callBack.success();
    }

    public void updateLevel(String roleName, String level, UpdateLevelCallBack callBack) {
        callBack.success();
    }

    public void handlerActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
