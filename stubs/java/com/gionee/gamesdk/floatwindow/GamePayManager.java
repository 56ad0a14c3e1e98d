package com.gionee.gamesdk.floatwindow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Gionee pay manager (com.gionee.gamesdk), a billing service that can't be had
 * here. It takes the server's order (a JSON text with out_order_no) and answers unpaid; an order
 * that can't be read fails as well.
 */
public class GamePayManager {
    private static final GamePayManager instance = new GamePayManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static GamePayManager getInstance() {
        return instance;
    }

    public void pay(Activity activity, String order, GamePayCallBack callback) {
        main.post(() -> {
            try {
                callback.onCreateOrderSuccess(new JSONObject(order).getString("out_order_no"));
                callback.onPayFail(new Exception("unpaid"));
            } catch (JSONException e) {
                callback.onPayFail(e);
            }
        });
    }
}
