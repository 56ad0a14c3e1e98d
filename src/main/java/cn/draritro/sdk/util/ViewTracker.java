package cn.draritro.sdk.util;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The usage counters that the log requests send as "statistics": float ball and menu clicks
 * (log_ITEM_DOT, item 0 the ball, 9 the ad), account centre tabs (log3_TAB) and the register
 * steps (log2_8). Each log is a JSON object of the counts above 0, or "" when there are none.
 */
public class ViewTracker {
	private static final String[] REGISTER_KEYS = {"log2_8"};
	private static final String[] MENU_KEYS = {"log3_0", "log3_1", "log3_2", "log3_3"};
	private static final String[] FLOAT_VIEW_KEYS = new String[20];

	static {
		for (int i = 0; i < FLOAT_VIEW_KEYS.length; i++) {
			FLOAT_VIEW_KEYS[i] = "log_" + i / 2 + "_" + i % 2;
		}
	}

	public static void trackTab(Activity activity, int tab) {
		PrefsUtil.putInt(activity, "log3_" + tab, PrefsUtil.getInt(activity, "log3_" + tab) + 1);
	}

	public static String getFloatViewLog(Boolean enabled, Context context) {
		return enabled ? counts(context, FLOAT_VIEW_KEYS, false) : "";
	}

	public static String getMenuLog(Context context) {
		return counts(context, MENU_KEYS, false);
	}

	public static String getRegisterLog(Context context) {
		return counts(context, REGISTER_KEYS, false);
	}

	public static void clearFloatViewLog(Context context) {
		counts(context, FLOAT_VIEW_KEYS, true);
	}

	public static void clearMenuLog(Context context) {
		counts(context, MENU_KEYS, true);
	}

	public static void clearRegisterLog(Context context) {
		counts(context, REGISTER_KEYS, true);
	}

	private static String counts(Context context, String[] keys, boolean clear) {
		JSONObject counts = new JSONObject();
		try {
			for (String key : keys) {
				int count = PrefsUtil.getInt(context, key);
				if (count > 0) {
					counts.put(key, count);
					if (clear) {
						PrefsUtil.putInt(context, key, 0);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return counts.length() == 0 ? "" : counts.toString();
	}
}
