package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.ILoginResultCallback;
import com.iapppay.interfaces.callback.IPayResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the IAppPay SDK (outside code, not available here). Login reads the app id from
 * its transdata (JSON) and answers with a signed user made from it; pay is a billing service and
 * answers unpaid (code 3) with the order echoed.
 */
public class IAppPay {

    public static void init(Activity activity, int orientation, String appId, String appKey, String secret) {
    }

    public static void startLogin(Activity activity, String transdata, ILoginResultCallback callback) {
        try {
            String appId = new JSONObject(transdata).getString("appid");
            Map<String, String> result = new HashMap<String, String>();
            result.put("appid", appId);
            result.put("iapppayUserid", "ia" + Math.abs(appId.hashCode() % 100000));
            result.put("sign", IAppPayOrderUtils.sign(result.get("iapppayUserid") + "&" + appId));
            callback.onSuccess(result);
        } catch (JSONException e) {
            callback.onFaild("1", "bad login data: " + e);
        }
    }

    public static void startPay(Activity activity, String transdata, IPayResultCallback callback) {
        try {
            JSONObject order = new JSONObject(transdata);
            callback.onPayResult(3, null, "order " + order.optString("cporderid") + " of " + order.optDouble("price")
                    + " not paid", null);
        } catch (JSONException e) {
            callback.onPayResult(3, null, "bad order data: " + e, null);
        }
    }
}
