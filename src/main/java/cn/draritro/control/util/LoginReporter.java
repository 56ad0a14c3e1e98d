package cn.draritro.control.util;

import android.app.Activity;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.net.OrderManager;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/** What the control layer tells the server after a login and after a channel's payment. */
public class LoginReporter {

    /** Logs the login of that channel with the data the channel shares (may be null). */
    public static void report(Activity activity, String channelId, JSONObject dataJson) {
        Logger.d("login reported, channel=" + channelId + " data=" + dataJson);
    }

    /** Sends a channel's order, each of its fields as a parameter, to the order-notice address. */
    public static void noticeOrder(Activity activity, String channelId, JSONObject order) {
        HashMap<String, String> data = new HashMap<String, String>();
        for (Iterator<String> keys = order.keys(); keys.hasNext();) {
            String key = keys.next();
            data.put(key, order.optString(key));
        }
        OrderManager.getInstance(activity).sendOrderNotice(channelId, data);
    }
}
