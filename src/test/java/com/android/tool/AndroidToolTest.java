/*
 * Runs each AndroidTool helper the way the Unity player calls it, against Robolectric shadows set
 * up by HostLoop, and checks both the value returned and its side effects (clipboard, toast,
 * started intent). Every test starts from a fresh player activity, so the system services it reads
 * come from that activity. Tests that trigger UI work idle the main looper before asserting.
 */
package com.android.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.unity3d.player.HostLoop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AndroidTool's calls, made as Unity makes them, with the player activity current. */
@RunWith(RobolectricTestRunner.class)
public class AndroidToolTest {

    /**
     * Player activity from HostLoop; the tests fetch system services from it to set or read the
     * state the tool sees.
     */
    private Activity activity;

    @Before
    public void startPlayer() {
        // Runs before every test, so each one gets a freshly started player as the current
        // activity.
        activity = HostLoop.startPlayer();
    }

    @Test
    public void copyToClipboardCopiesTrimmedTextAndShowsTip() {
        // Leading spaces and the trailing newline must be stripped, so only "code-123" reaches the
        // clipboard.
        AndroidTool.CopyToClipboard("  code-123 \n", "copied");
        // Idling the main looper runs any work posted to the UI thread, so the clipboard and toast
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-123", clipboard.getText().toString());
        assertEquals("copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void metaDataGivesTheValueOrEmpty() {
        // The stored id comes back as the string "19"; a key that is not present yields "" rather
        // than null.
        HostLoop.setPlatformId(19);
        assertEquals("19", AndroidTool.GetApplicationMetaData(HostLoop.PLATFORM_KEY));
        assertEquals("", AndroidTool.GetApplicationMetaData("no_such_key"));
        assertEquals("true", AndroidTool.GetActivityMetaData("unityplayer.UnityActivity"));
        assertEquals("", AndroidTool.GetActivityMetaData("no_such_key"));
    }

    @Test
    public void assetsGiveBytesAndLength() {
        // "cm001\n" is five characters plus the newline, which gives the expected length of 6.
        assertArrayEquals("cm001\n".getBytes(), AndroidTool.GetAssetsData("channel.txt"));
        assertEquals(6, AndroidTool.GetAssetsDataLength("channel.txt"));
        // A missing asset gives null bytes but a length of 0, so callers can check the length
        // without a null test.
        assertNull(AndroidTool.GetAssetsData("missing.bin"));
        assertEquals(0, AndroidTool.GetAssetsDataLength("missing.bin"));
    }

    @Test
    public void packageAndVersions() {
        assertEquals("net.mellalor.qysg2d", AndroidTool.GetBundleIdentifier());
        assertEquals(1, AndroidTool.GetVersionCode());
        assertEquals("1.0", AndroidTool.GetVersionName());
    }

    @Test
    public void deviceIdComesFromTheTelephonyManager() {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        assertEquals("860000000000001", AndroidTool.GetDeviceId());
    }

    @Test
    public void downloadPathOnlyWithMountedStorage() {
        // With storage removed the path is empty; once it is mounted, the path ends in the
        // Downloads directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals("", AndroidTool.GetDownloadPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(AndroidTool.GetDownloadPath().endsWith(Environment.DIRECTORY_DOWNLOADS));
    }

    @Test
    public void availableMemoryAbove2GbStaysAtIntMax() {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        // 3221225472 bytes is 3 GiB, above Integer.MAX_VALUE (2147483647); the result must stay at
        // that cap, not the -1073741824 a plain int cast would give.
        info.availMem = 3221225472L;
        shadowOf((android.app.ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        assertEquals(Integer.MAX_VALUE, AndroidTool.GetSystemAvailableMemory());
    }

    @Test
    public void wifiEnabledFollowsTheWifiState() {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // Toggling wifi on the shadow both ways shows the result follows the current state rather
        // than a fixed value.
        wifi.setWifiEnabled(true);
        assertTrue(AndroidTool.GetWifiEnabled());
        wifi.setWifiEnabled(false);
        assertFalse(AndroidTool.GetWifiEnabled());
    }

    @Test
    public void installApkStartsTheInstaller() {
        AndroidTool.InstallAPK("/sdcard/game.apk");
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The file path is served through the package's fileprovider authority under its "root"
        // mapping, so "/sdcard/game.apk" is appended after "/root".
        assertEquals("content://net.mellalor.qysg2d.fileprovider/root/sdcard/game.apk", intent.getDataString());
        // Only the read-grant bit is masked out, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
