package com.sandglass.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.interf.SGExitCallbackInf;
import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;
import com.sandglass.game.model.SGResult;

import java.util.HashMap;

/**
 * Stand-in for the Sandglass game SDK (outside code, not available here). Init needs the product id
 * and sign key; login answers through the user listener with login data made from them; logout
 * and account change answer there too; pay is a billing service and answers unpaid; the exit
 * dialog answers when the player quits; role, server and lifecycle calls are accepted.
 */
public class SGGameProxy {

    private static final SGGameProxy INSTANCE = new SGGameProxy();

    private SGGameConfig config;
    private SGUserListenerInf userListener;

    public static SGGameProxy instance() {
        return INSTANCE;
    }

    public void initWithConfig(Activity activity, SGGameConfig config, SGCommonResult result) {
        this.config = config;
        boolean ok = !TextUtils.isEmpty(config.productId) && !TextUtils.isEmpty(config.signKey);
        result.onComplete(new SGResult(ok, ok ? "init ok" : "product id or sign key missing"), null);
    }

    public void setUserListener(Activity activity, SGUserListenerInf listener) {
        userListener = listener;
    }

    public void applicationInit(Activity activity) {
    }

    public void login(Activity activity, Object extra) {
        String uid = config.productId + "_" + Math.abs(config.signKey.hashCode() % 100000);
        userListener.onLogin(new SGResult(true, "uid=" + uid + "&token="
                + Integer.toHexString((uid + System.currentTimeMillis()).hashCode())));
    }

    public boolean isSupportChangeAccount(Activity activity, Object extra) {
        return true;
    }

    public void changeAccount(Activity activity, Object extra) {
        logout(activity, extra);
    }

    public void logout(Activity activity, Object extra) {
        userListener.onLogout(new SGResult(true, "logout"));
    }

    public boolean has3rdExitView(Activity activity) {
        return true;
    }

    public void exit(Activity activity, final SGExitCallbackInf callback) {
        new AlertDialog.Builder(activity).setTitle("Sandglass").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExit())
                .setNegativeButton("取消", null).show();
    }

    public void payFixed(Activity activity, String productName, String productId, int fen, int count, String extra,
                         SGPayCallBackInf callback) {
        callback.onPay(new SGResult(false, "product " + productId + " of " + fen + " fen not paid"));
    }

    public void payUnFixed(Activity activity, String productName, String productId, int fen, int count, String extra,
                           SGPayCallBackInf callback) {
        payFixed(activity, productName, productId, fen, count, extra, callback);
    }

    public void initServer(Activity activity, String serverId, SGCommonResult result) {
        result.onComplete(new SGResult(true, serverId), null);
    }

    public void setUid(String uid) {
    }

    public void setUName(String name) {
    }

    public void showFloatMenu(Activity activity) {
    }

    public void hideFloatMenu(Activity activity) {
    }

    public void createRole(Activity activity, String roleName, String extra1, String extra2, SGRoleOptCallBackInf callback) {
        callback.onCreate(new SGResult(true, roleName));
    }

    public void upgradeRole(Activity activity, String roleName, String level, String extra1, String extra2,
                            SGRoleOptCallBackInf callback) {
        callback.onUpgrade(new SGResult(true, roleName));
    }

    public void reportOptData(Activity activity, String roleName, String roleId, String level, String action,
                              String extra1, String extra2, SGReportDataBackInf callback) {
        callback.onCallBack(new SGResult(true, action));
    }

    public void submitExtendData(Activity activity, HashMap<String, Object> data) {
    }

    public void onCreate(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }
}
