package com.sdklm.shoumeng.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.entity.GameRoleInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;

/**
 * Stand-in for the ShouMeng SDK (outside code, not available here). Every result goes to the
 * listener given at init: init succeeds; login answers with a user made from the app's package;
 * pay is a billing service and answers unpaid (402); the exit dialog answers with the player's
 * choice (0 quit, 201 stay); float, role and lifecycle calls are accepted.
 */
public class ShouMengSDKManager {

    private static final ShouMengSDKManager INSTANCE = new ShouMengSDKManager();

    private Context context;
    private OnSDKListener listener;

    public static ShouMengSDKManager getInstance(Context context) {
        INSTANCE.context = context;
        return INSTANCE;
    }

    public void sdkInit(SDKInitInfo info) {
        listener = info.sdkListener;
        listener.onInit(info.context == null ? 1 : 0);
    }

    public void sdkLogin(SDKLoginInfo info) {
        String uid = "sm" + Math.abs(context.getPackageName().hashCode() % 100000);
        listener.onLogin(new CallbackInfo(uid, "account_" + uid,
                Integer.toHexString((uid + System.currentTimeMillis()).hashCode())), 0);
    }

    public void sdkPay(SDKPaymentInfo info) {
        listener.onPay(402);
    }

    public void exit() {
        new AlertDialog.Builder(context).setTitle("手盟").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(0))
                .setNegativeButton("继续游戏", (dialog, which) -> listener.onExit(201)).show();
    }

    public void sdkRoleInfo(GameRoleInfo roleInfo) {
    }

    public void sdkFloat(boolean show) {
    }

    public void onSdkResume(Activity activity) {
    }

    public void onSdkPause(Activity activity) {
    }

    public void sdkDestroy() {
    }
}
