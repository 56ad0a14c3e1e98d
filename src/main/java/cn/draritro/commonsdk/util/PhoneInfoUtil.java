/*
 * Every meta-data getter goes through getMetaData, which turns the stored value into text. getInt
 * parses that text, getList splits it, and the two boolean getters use Boolean.parseBoolean. Each
 * call looks the meta-data up again; nothing is cached. getImeiCode and getHeigthAndWeigth are the
 * only members that read the device instead of the manifest.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Each channel build's keys and ids, read from the application's manifest meta-data: a missing
 * String is "", a missing number 0, a missing list null. A list is one meta-data value with its
 * entries separated by commas.
 */
public class PhoneInfoUtil {

    /** The meta-data value under that name as text, "" when there is none. */
    public static String getMetaData(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the application declares no meta-data at all; any stored type
            // is turned into text, so an integer 1001 becomes "1001".
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives "", the same as a missing name.
            return "";
        }
    }

    private static int getInt(Context context, String name) {
        try {
            // Empty text and text that is not a whole number throw and give 0: "1001" gives 1001,
            // while "1.5" or "abc" give 0.
            return Integer.parseInt(getMetaData(context, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String[] getList(Context context, String name) {
        String value = getMetaData(context, name);
        // Limit -1 keeps trailing empty entries, so "a,b," gives {"a","b",""}; an empty or missing
        // value gives null, not an empty array.
        return value.isEmpty() ? null : value.split(",", -1);
    }

    /**
     * The number getters return 0 both for a missing name and for a value that is not a whole
     * number, so callers can't tell the two apart.
     */
    public static int getAppId(Context context) {
        return getInt(context, "app_id");
    }

    public static int getAppIdBaiducps(Context context) {
        return getInt(context, "app_id_baiducps");
    }

    public static int getAppIdSp(Context context) {
        return getInt(context, "app_id_sp");
    }

    public static int getChanleId(Context context) {
        return getInt(context, "from_id");
    }

    public static int getChanleIdSp(Context context) {
        return getInt(context, "from_id_sp");
    }

    /** The platform id that picks the channel; DeviceInfo gives the same. */
    public static int getplatformChanleId(Context context) {
        // Parsed like the other ids, so a missing or non-numeric value gives 0.
        return getInt(context, "platform_id");
    }

    /**
     * The text getters return a numeric meta-data value as its decimal text, so an id stored as a
     * number still reads here.
     */
    public static String getAppIdSting(Context context) {
        return getMetaData(context, "app_id_string");
    }

    public static String getAppIdTX(Context context) {
        return getMetaData(context, "app_id_tx");
    }

    public static String getAppName(Context context) {
        return getMetaData(context, "app_name");
    }

    public static String getAppSecret(Context context) {
        return getMetaData(context, "app_secret");
    }

    public static String getAppidLenovo(Context context) {
        return getMetaData(context, "appid_lenovo");
    }

    public static String getAppidPPTV(Context context) {
        return getMetaData(context, "appid_pptv");
    }

    public static String getAppkey(Context context) {
        return getMetaData(context, "app_key");
    }

    public static String getAppkeyBaiducps(Context context) {
        return getMetaData(context, "app_key_baiducps");
    }

    public static String getAppkeySp(Context context) {
        return getMetaData(context, "app_key_sp");
    }

    public static String getCPIDByString(Context context) {
        return getMetaData(context, "cpid");
    }

    public static String getGameId(Context context) {
        return getMetaData(context, "game_id");
    }

    public static String getGameName(Context context) {
        return getMetaData(context, "game_name");
    }

    public static String getGamePrivateKey(Context context) {
        return getMetaData(context, "game_private_key");
    }

    public static String getGamePublicKey(Context context) {
        return getMetaData(context, "game_public_key");
    }

    public static String getLBGameId(Context context) {
        return getMetaData(context, "lb_game_id");
    }

    public static String getMOMOSCHEME(Context context) {
        return getMetaData(context, "momo_scheme");
    }

    public static String getMzwAppKey(Context context) {
        return getMetaData(context, "mzw_app_key");
    }

    public static String getRealAppid(Context context) {
        return getMetaData(context, "real_appid");
    }

    public static String getSerVerId(Context context) {
        return getMetaData(context, "server_id");
    }

    public static String getServiceID(Context context) {
        return getMetaData(context, "service_id");
    }

    public static String getSinaGameAppkey(Context context) {
        return getMetaData(context, "sina_game_appkey");
    }

    public static String getYouLongPId(Context context) {
        return getMetaData(context, "youlong_pid");
    }

    /**
     * parseBoolean is true only for "true" in any letter case, so a boolean meta-data true counts;
     * a missing name or any other text gives false.
     */
    public static boolean getHasParms(Context context) {
        return Boolean.parseBoolean(getMetaData(context, "has_parms"));
    }

    public static boolean isDebug(Context context) {
        return Boolean.parseBoolean(getMetaData(context, "debug"));
    }

    /**
     * The list getters give null when the name is missing; entries are not trimmed, so "a, b"
     * gives "a" and " b".
     */
    public static String[] getDanleKeyId(Context context) {
        return getList(context, "danle_key_id");
    }

    public static String[] getHuaWeiData(Context context) {
        return getList(context, "huawei_data");
    }

    public static String[] getKeyIdMi(Context context) {
        return getList(context, "key_id_mi");
    }

    public static String[] getSamsungData(Context context) {
        return getList(context, "samsung_data");
    }

    /** The device's IMEI, "" when it can't be read. */
    public static String getImeiCode(Context context) {
        // Any exception, such as a missing phone-state permission, and a null id both give "".
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /** The screen as {width, height} in pixels. */
    public static int[] getHeigthAndWeigth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] {metrics.widthPixels, metrics.heightPixels};
    }
}
