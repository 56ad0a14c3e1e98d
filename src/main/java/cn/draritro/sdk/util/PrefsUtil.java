/*
 * Reads and writes typed values in one private preferences file named by NAME, opening it through
 * the given context on each call. Getters fall back to null, 0, false or a caller's default when a
 * key is missing. Setters save with apply, so the disk write happens in the background while later
 * reads in the process already see the new value.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's one preferences file: device values, counters, red-dot and notice flags. */
public class PrefsUtil {
	private static final String NAME = "kkk_sdk";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getPref(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void putPref(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static int getInt(Context context, String key) {
		// A missing key reads as 0, the same as a stored 0; getIntWithDefault tells the two apart.
		return getIntWithDefault(context, key, 0);
	}

	public static int getIntWithDefault(Context context, String key, int defaultValue) {
		return prefs(context).getInt(key, defaultValue);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static long getLong(Context context, String key) {
		return prefs(context).getLong(key, 0);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	/** Whether that user sees the account centre's notice bar; true until saveFlag turns it off. */
	public static boolean isNoticeEnabled(Context context, int uid) {
		return prefs(context).getBoolean("notice_" + uid, true);
	}

	public static void saveFlag(Context context, int uid, boolean enabled) {
		// Builds the same key as isNoticeEnabled, so the two must change together.
		putBoolean(context, "notice_" + uid, enabled);
	}
}
