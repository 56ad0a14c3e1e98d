package com.iapppay.sdk.main;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the IAppPay SDK's order and sign helper (outside code, not available here). Order
 * and login data travel as JSON text; the stand-in's sign is a plain digest, and a login result
 * passes its check when its sign matches its user and app id.
 */
public class IAppPayOrderUtils {

    private final JSONObject order = new JSONObject();

    static String sign(String text) {
        return Integer.toHexString(text.hashCode());
    }

    public static String getLoginParams(String appId, String transKey) {
        try {
            return new JSONObject().put("appid", appId).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    public static Map<String, String> checkLoginResult(Map<String, String> result, String payKey) {
        Map<String, String> checked = new HashMap<String, String>();
        String userId = result.get("iapppayUserid");
        if (!TextUtils.isEmpty(payKey) && userId != null
                && sign(userId + "&" + result.get("appid")).equals(result.get("sign"))) {
            checked.putAll(result);
        }
        return checked;
    }

    /** The stand-in answers no payment as paid, so no pay sign passes. */
    public static boolean checkPayResult(String signValue, String payKey) {
        return false;
    }

    private void put(String key, Object value) {
        try {
            order.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setAppid(String appId) {
        put("appid", appId);
    }

    public void setWaresid(int waresId) {
        put("waresid", waresId);
    }

    public void setCporderid(String cpOrderId) {
        put("cporderid", cpOrderId);
    }

    public void setAppuserid(String appUserId) {
        put("appuserid", appUserId);
    }

    public void setPrice(float price) {
        put("price", price);
    }

    public void setWaresname(String waresName) {
        put("waresname", waresName);
    }

    public void setCpprivateinfo(String cpPrivateInfo) {
        put("cpprivateinfo", cpPrivateInfo);
    }

    public void setNotifyurl(String notifyUrl) {
        put("notifyurl", notifyUrl);
    }

    public String getTransdata(String transKey) {
        return order.toString();
    }
}
