package com.sqwan.msdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sqwan.msdk.api.SQResultListener;

import java.util.HashMap;

/**
 * Stand-in for the 37wan SDK (outside code, not available here). Init needs the app key; login
 * answers with token, gid and pid made from it; the account change logs the same player in again; pay is
 * a billing service and answers unpaid; logout is its exit dialog and answers with the player's
 * choice; role and lifecycle calls are accepted.
 */
public class SQwanCore {

    private static final SQwanCore INSTANCE = new SQwanCore();

    private String appKey;

    public static SQwanCore getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appKey, SQResultListener listener) {
        this.appKey = appKey;
        if (TextUtils.isEmpty(appKey)) {
            listener.onFailture(-1, "app key missing");
        } else {
            listener.onSuccess(new Bundle());
        }
    }

    public void setSwitchAccountListener(SQResultListener listener) {
    }

    public void login(Activity activity, SQResultListener listener) {
        if (TextUtils.isEmpty(appKey)) {
            listener.onFailture(-1, "not initialised");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("pid", "1");
        bundle.putString("gid", Math.abs(appKey.hashCode() % 10000) + "");
        bundle.putString("token", Integer.toHexString(appKey.hashCode()));
        listener.onSuccess(bundle);
    }

    public void changeAccount(Activity activity, SQResultListener listener) {
        login(activity, listener);
    }

    public void logout(Activity activity, final SQResultListener listener) {
        new AlertDialog.Builder(activity).setTitle("37").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> listener.onSuccess(new Bundle()))
                .setNegativeButton("继续游戏", (dialog, which) -> listener.onFailture(0, "stay")).show();
    }

    public void pay(Activity activity, String orderId, String productName, String description, String serverId,
                    String serverName, String extra, String roleId, String roleName, int roleLevel, int yuan, int rate,
                    SQResultListener listener) {
        listener.onFailture(1, "order " + orderId + " of " + yuan + " yuan not paid");
    }

    public void creatRole(Activity activity, String serverId) {
    }

    public void submitRoleInfo(HashMap<String, String> roleInfo) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
