package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the OPPO (nearme) game center SDK (com.nearme.game.sdk), a sign-in and billing
 * service that can't be had here. After init with the app secret, login answers with a user made
 * from the secret, and the token call gives that user's token and ssoid as JSON; pay answers
 * unpaid; the exit dialog calls exitGame when the player leaves.
 */
public class GameCenterSDK {
    private static GameCenterSDK instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String appSecret;
    private String ssoid;

    private GameCenterSDK(String appSecret) {
        this.appSecret = appSecret;
    }

    public static void init(String appSecret, Context context) {
        instance = new GameCenterSDK(appSecret);
    }

    /** Null until init. */
    public static GameCenterSDK getInstance() {
        return instance;
    }

    public void doLogin(Context context, ApiCallback callback) {
        ssoid = String.valueOf(Math.abs((long) appSecret.hashCode()));
        main.post(() -> callback.onSuccess("{\"ssoid\":\"" + ssoid + "\"}"));
    }

    /** The logged-in user's {token, ssoid}; fails before login. */
    public void doGetTokenAndSsoid(ApiCallback callback) {
        main.post(() -> {
            if (ssoid == null) {
                callback.onFailure("not logged in", 1);
                return;
            }
            try {
                callback.onSuccess(new JSONObject().put("token", Integer.toHexString((appSecret + ssoid).hashCode()))
                        .put("ssoid", ssoid).toString());
            } catch (JSONException e) {
                callback.onFailure(e.getMessage(), 1);
            }
        });
    }

    public void doPay(Context context, String orderId, int amount, String productName, ApiCallback callback) {
        main.post(() -> callback.onFailure("unpaid " + orderId, 1));
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> callback.exitGame())
                .setNegativeButton("继续游戏", null).show();
    }
}
