package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be had
 * here. Each call answers through its listener with a code: init SUCCESS when given the game id,
 * login SUCCESS with a session id made from the game id, pay FAIL (unpaid) with the order id, and
 * the exit dialog SUCCESS to leave or CANCEL to stay.
 */
public class UCGameSdk {
    public static final int SUCCESS = 0;
    public static final int CANCEL = -1;
    public static final int FAIL = -2;
    private static final UCGameSdk instance = new UCGameSdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String gameId;

    public static UCGameSdk getInstance() {
        return instance;
    }

    public void initSdk(Activity activity, String gameId, UCCallbackListener<String> listener) {
        this.gameId = gameId;
        boolean ok = !TextUtils.isEmpty(gameId);
        main.post(() -> listener.callback(ok ? SUCCESS : FAIL, ok ? "init" : "missing game id"));
    }

    public void login(Activity activity, UCCallbackListener<String> listener) {
        String sid = "uc" + Integer.toHexString((gameId + activity.getPackageName()).hashCode());
        main.post(() -> listener.callback(SUCCESS, sid));
    }

    public void pay(Activity activity, String orderId, float amount, String productName, UCCallbackListener<String> listener) {
        main.post(() -> listener.callback(FAIL, orderId));
    }

    public void exit(Activity activity, UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.callback(SUCCESS, "exit"))
                .setNegativeButton("继续游戏", (d, w) -> listener.callback(CANCEL, "stay")).show();
    }

    public void submitRoleData(String roleId, String roleName, String roleLevel, String zoneId, String zoneName) {
    }
}
