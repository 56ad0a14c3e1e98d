/*
 * Gives Unity game code static helpers that reach Android services through
 * UnityPlayer.currentActivity: clipboard, manifest meta-data, bundled assets, package version,
 * device id, download path, free memory, Wi-Fi state and APK install. Each method reads the
 * current activity afresh when it runs, so an activity must be live at that moment. Clipboard and
 * install work is posted to the UI thread and the call returns at once. The other methods run on
 * the caller's thread and mostly turn failures into an empty string, zero or null.
 */
package com.android.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.InputStream;

public class AndroidTool {
	// 拷贝文本到剪切板
	public static void CopyToClipboard(final String txt, final String tip) {
		Activity activity = UnityPlayer.currentActivity;
		// The copy and the toast run later on the UI thread, so this method returns before the
		// text reaches the clipboard.
		activity.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				Log.i("SDK", "CopyText");

				ClipboardManager clipboard = (ClipboardManager) UnityPlayer.currentActivity
						.getSystemService(Context.CLIPBOARD_SERVICE);
				// Leading and trailing whitespace is stripped before copying.
				clipboard.setText(txt.trim());

				Toast.makeText(UnityPlayer.currentActivity, tip, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Reads a meta-data entry from the current activity's manifest element and returns its
	 * toString form; for example, an integer value 5 comes back as "5".
	 */
	public static String GetActivityMetaData(String key) {
		String value = "";
		try {
			PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
			ComponentName cls = UnityPlayer.currentActivity.getComponentName();
			ActivityInfo activityInfo = packageManager.getActivityInfo(cls, PackageManager.GET_META_DATA);
			// An absent key, or an activity with no meta-data at all, throws here, and value stays
			// the empty string.
			value = activityInfo.metaData.get(key).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Same lookup as GetActivityMetaData, but on the application element of the manifest.
	 */
	public static String GetApplicationMetaData(String key) {
		String value = "";
		try {
			PackageManager packageManager = UnityPlayer.currentActivity.getPackageManager();
			String packageName = UnityPlayer.currentActivity.getPackageName();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			value = applicationInfo.metaData.get(key).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * The buffer is sized from available() and filled with a single read; any open or read failure
	 * yields null.
	 */
	public static byte[] GetAssetsData(String name) {
        try {
            InputStream is = UnityPlayer.currentActivity.getAssets().open(name);
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            return buffer;
        } catch (Exception e) {
            return null;
        }
    }

	/**
	 * Returns the asset's available() byte count, so a missing asset and an empty one both give 0.
	 */
	public static int GetAssetsDataLength(String name) {
        try {
            InputStream is = UnityPlayer.currentActivity.getAssets().open(name);
            int length = is.available();
            is.close();
            return length;
        } catch (Exception e) {
            return 0;
        }
    }

	// 获取包名
	public static String GetBundleIdentifier() {
		return UnityPlayer.currentActivity.getPackageName();
	}

	public static String GetDeviceId() {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) UnityPlayer.currentActivity
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
		} catch (Exception e) {
			// Any failure, such as a missing permission or no telephony service, gives the empty
			// string.
			deviceId = "";
		}

		return deviceId;
	}

	/**
	 * Returns the public Downloads directory path, or the empty string when external storage is
	 * not mounted.
	 */
	public static String GetDownloadPath() {
		String fileName = "";
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
		}
		return fileName;
	}

	public static int GetSystemAvailableMemory() {
		try {
			ActivityManager activityManager = (ActivityManager) UnityPlayer.currentActivity
					.getSystemService(Context.ACTIVITY_SERVICE);
			MemoryInfo memInfo = new MemoryInfo();
			activityManager.getMemoryInfo(memInfo);
			// availMem is a long byte count; above Integer.MAX_VALUE (about 2 GB) the int result
			// stays at Integer.MAX_VALUE.
			return (int) Math.min(memInfo.availMem, Integer.MAX_VALUE);
		} catch (Exception e) {
			Log.i("AndroidTool", "GetSystemAvailableMemory Error" + e);
			// On failure the caller sees 0 bytes available.
			return 0;
		}
	}

	// 获取版本号
	public static int GetVersionCode() {
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		try {
			versionCode = UnityPlayer.currentActivity.getPackageManager()
					.getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String GetVersionName() {
		// Stays empty when the package lookup fails.
		String versionName = "";
		try {
			versionName = UnityPlayer.currentActivity.getPackageManager()
					.getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static boolean GetWifiEnabled() {
		WifiManager wifiManager = (WifiManager) UnityPlayer.currentActivity.getSystemService(Context.WIFI_SERVICE);
		int wifiState = wifiManager.getWifiState();
		// Only WIFI_STATE_ENABLED counts, so the enabling, disabling and unknown states all return
		// false.
		return wifiState == WifiManager.WIFI_STATE_ENABLED;
	}

	/**
	 * Opens the system installer for the APK file at path; the work is posted to the UI thread.
	 */
	public static void InstallAPK(final String path) {
		Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					File file = new File(path);
					Intent installIntent = new Intent();
					// NEW_TASK starts the installer in its own task, and the read grant lets it
					// open the content address built below.
					installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
					installIntent.setAction(Intent.ACTION_VIEW);
					// From Android 7 the file goes as a content address that the installer may read.
					installIntent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(activity,
							activity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file),
							"application/vnd.android.package-archive");
					UnityPlayer.currentActivity.startActivity(installIntent);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
}
