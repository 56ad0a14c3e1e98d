package cn.draritro.sdk.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.SdkApiClient;

import java.util.Locale;

/** The device facts that the account SDK's requests send; "" for a value that can't be read. */
public class DeviceUtil {

	public static String getImei(Context context) {
		return PhoneInfoUtil.getImeiCode(context);
	}

	public static String getMac(Context context) {
		try {
			return nonNull(((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
		} catch (Exception e) {
			return "";
		}
	}

	/** The Android id. */
	public static String getDeviceId(Context context) {
		return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	/** "widthxheight". */
	public static String getScreen(Context context) {
		int[] size = PhoneInfoUtil.getHeigthAndWeigth(context);
		return size[0] + "x" + size[1];
	}

	public static String getNetType(Context context) {
		return nonNull(SdkApiClient.getNetworkName(context));
	}

	public static String getOperator(Context context) {
		try {
			return nonNull(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName());
		} catch (Exception e) {
			return "";
		}
	}

	/** The device's country and language, e.g. "zh_CN". */
	public static String getLocation(Context context) {
		return Locale.getDefault().toString();
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/** The Android version, e.g. "15". */
	public static String getSystem() {
		return Build.VERSION.RELEASE;
	}

	private static String nonNull(String value) {
		return value == null ? "" : value;
	}
}
