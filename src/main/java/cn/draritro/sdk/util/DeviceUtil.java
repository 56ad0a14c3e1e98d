package cn.draritro.sdk.util;

import android.os.Build;

import cn.draritro.control.util.DeviceInfo;

/** The device facts that the account SDK's requests send: the control layer's, and the system. */
public class DeviceUtil extends DeviceInfo {

	/** The Android version, e.g. "15". */
	public static String getSystem() {
		return Build.VERSION.RELEASE;
	}
}
