package com.duwan.sdk;

import android.app.Activity;

import com.duwan.sdk.callback.DWCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Duwan SDK (outside code, not available here). Init answers 1 (ready); login
 * answers 5 with an account made from the app's package; pay is a billing service and answers
 * unpaid (status 0; 1 would be paid).
 */
public class DWNetPlatform {

    private static final DWNetPlatform INSTANCE = new DWNetPlatform();

    public static DWNetPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, DWCallback callback) {
        callback.onResult(1, "init ok");
    }

    public void setDebug(boolean debug) {
    }

    public void login(Activity activity, DWCallback callback) {
        String account = "dw" + Math.abs(activity.getPackageName().hashCode() % 100000);
        try {
            callback.onResult(5, new JSONObject().put("account_id", account)
                    .put("token", Integer.toHexString((account + System.currentTimeMillis()).hashCode())).toString());
        } catch (JSONException e) {
            callback.onResult(0, e.toString());
        }
    }

    public void pay(Activity activity, Order order, DWCallback callback) {
        callback.onResult(0, "order " + order.cpOrderId + " of " + order.money + " yuan not paid");
    }
}
