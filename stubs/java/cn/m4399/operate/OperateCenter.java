package cn.m4399.operate;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

/**
 * Stand-in for the 4399 operate SDK's entry point (outside code, not available here). Init takes
 * the game key from the config; login answers at once with a user made from that key; recharge is
 * a billing service and answers unpaid; the quit dialog answers with the player's choice.
 */
public class OperateCenter {

    public interface OnInitGloabListener {
        void onInitFinished(boolean success, User user);

        void onSwitchUserAccountFinished(boolean success, User user);

        void onUserAccountLogout(boolean fromUser, int code);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int code, User user);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean success, int code, String msg);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean quit);
    }

    private static final OperateCenter INSTANCE = new OperateCenter();

    private OperateCenterConfig config;
    private User user;

    public static OperateCenter getInstance() {
        return INSTANCE;
    }

    public static String getResultMsg(int code) {
        return code == 0 ? "success" : "failed (" + code + ")";
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Activity activity, OnInitGloabListener listener) {
        listener.onInitFinished(config != null && !TextUtils.isEmpty(config.gameKey), null);
    }

    public void login(Activity activity, OnLoginFinishedListener listener) {
        if (config == null) {
            listener.onLoginFinished(false, 1, new User(null, null));
            return;
        }
        user = new User("4399" + Math.abs(config.gameKey.hashCode() % 100000), "player" + config.gameKey);
        listener.onLoginFinished(true, 0, user);
    }

    /**
     * Unlike the real SDK, which lets the player pick another account, this stub just logs in the
     * same user again.
     */
    public void switchAccount(Activity activity, OnLoginFinishedListener listener) {
        login(activity, listener);
    }

    public void logout() {
        user = null;
    }

    public boolean isLogin() {
        return user != null;
    }

    public void recharge(Activity activity, int yuan, String orderId, String name, OnRechargeFinishedListener listener) {
        listener.onRechargeFinished(false, 1, "order " + orderId + " of " + yuan + " yuan not paid");
    }

    public void shouldQuitGame(Activity activity, final OnQuitGameListener listener) {
        new AlertDialog.Builder(activity).setTitle("4399").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> listener.onQuitGame(true))
                .setNegativeButton("继续游戏", (dialog, which) -> listener.onQuitGame(false)).show();
    }

    public void setServer(String serverId) {
    }

    public void destroy() {
        user = null;
    }
}
