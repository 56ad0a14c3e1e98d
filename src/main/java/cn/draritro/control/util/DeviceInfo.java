package cn.draritro.control.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.Utils;
import cn.draritro.control.net.HttpRequestHelper;

import java.util.Locale;
import java.util.UUID;

/**
 * The build's and the device's facts that the control layer sends with its requests. Build facts
 * come from the manifest meta-data through PhoneInfoUtil, so the platform id is one value under
 * every name; a device value that can't be read is "".
 */
public class DeviceInfo {

    /** The platform id that picks the channel (meta-data "platform_id"). */
    public static int getPlatformId(Context context) {
        return PhoneInfoUtil.getplatformChanleId(context);
    }

    /** The same id as getPlatformId. */
    public static int getPlatformChannelId(Context context) {
        return getPlatformId(context);
    }

    public static String getKkkChannelId(Context context) {
        return PhoneInfoUtil.getMetaData(context, "kkk_channel_id");
    }

    /** Whether the welcome page shows the logo first (meta-data "has_logo"). */
    public static boolean hasLogo(Context context) {
        return Boolean.parseBoolean(PhoneInfoUtil.getMetaData(context, "has_logo"));
    }

    /** Put before the order id in a charge's callback info; "" for none. */
    public static String getCallBackPrefix(Context context) {
        return PhoneInfoUtil.getMetaData(context, "callback_prefix");
    }

    public static int getFromId(Context context) {
        return PhoneInfoUtil.getChanleId(context);
    }

    public static String getGameId(Context context) {
        return PhoneInfoUtil.getGameId(context);
    }

    public static String getGameName(Context context) {
        return PhoneInfoUtil.getGameName(context);
    }

    public static String getGameVersion(Context context) {
        return Utils.getVersionName(context);
    }

    /** Maker and model. */
    public static String getDeviceString(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The Android API level. */
    public static int getDeviceCode(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    public static String getImei(Context context) {
        return PhoneInfoUtil.getImeiCode(context);
    }

    public static String getImsi(Context context) {
        try {
            return nonNull(telephony(context).getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOperators(Context context) {
        return nonNull(telephony(context).getNetworkOperatorName());
    }

    /** The screen as "widthxheight". */
    public static String getScreen(Context context) {
        int[] size = PhoneInfoUtil.getHeigthAndWeigth(context);
        return size[0] + "x" + size[1];
    }

    public static String getNetwork(Context context) {
        return nonNull(HttpRequestHelper.getNetworkName(context));
    }

    /** The device's country and language, e.g. "zh_CN". */
    public static String getLocation(Context context) {
        return Locale.getDefault().toString();
    }

    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return nonNull(wifi.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** This install's device id, made once and kept. */
    public static synchronized String getUtma(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("commonsdk", Context.MODE_PRIVATE);
        String utma = prefs.getString("utma", "");
        if (utma.isEmpty()) {
            utma = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("utma", utma).apply();
        }
        return utma;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
