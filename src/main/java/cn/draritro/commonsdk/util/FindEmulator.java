/*
 * Each check tests one sign on its own and returns true when it finds it; nothing here combines
 * them. The telephony checks compare the device id, IMSI or line number with fixed lists. The file
 * checks test whether paths exist. The /proc checks read kernel text through read, so an
 * unreadable file counts as no sign.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Signs that the device is an emulator; the requests send the answer as "simulator". */
public class FindEmulator {

    private static final String[] KNOWN_DEVICE_IDS = {"000000000000000", "e21833235b6eef10", "012345678912345"};
    private static final String[] KNOWN_IMSI = {"310260000000000"};
    private static final String[] KNOWN_NUMBERS = {"15555215554", "15555215556", "15555215558", "15555215560"};
    private static final String[] PIPES = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    private static final String[] QEMU_FILES = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"};
    private static final String[] GENY_FILES = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Case-insensitive match; a null value, such as an absent device id, matches nothing because
     * equalsIgnoreCase(null) is false.
     */
    private static boolean isOneOf(String value, String[] known) {
        for (String k : known) {
            if (k.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as one path exists; an empty array gives false.
     */
    private static boolean anyExists(String[] paths) {
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The whole file as text in the platform charset; any IOException, a missing file included,
     * gives "", so the contains and split checks simply fail.
     */
    private static String read(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return new String(in.readAllBytes());
        } catch (IOException e) {
            return "";
        }
    }

    public static boolean hasKnownDeviceId(Context context) {
        return isOneOf(telephony(context).getDeviceId(), KNOWN_DEVICE_IDS);
    }

    public static boolean hasKnownImsi(Context context) {
        return isOneOf(telephony(context).getSubscriberId(), KNOWN_IMSI);
    }

    public static boolean hasKnownPhoneNumber(Context context) {
        return isOneOf(telephony(context).getLine1Number(), KNOWN_NUMBERS);
    }

    public static boolean hasEmulatorBuild(Context context) {
        // Any one of these build fields is enough; for example, a PRODUCT containing "sdk" alone
        // returns true.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.PRODUCT.contains("sdk");
    }

    public static boolean hasPipes() {
        return anyExists(PIPES);
    }

    /** The goldfish tty driver of the emulator's kernel. */
    public static boolean hasQEmuDrivers() {
        return read("/proc/tty/drivers").contains("goldfish") || read("/proc/cpuinfo").contains("goldfish");
    }

    /** adb listening on the emulator's port 5555 (15B3), state LISTEN (0A). */
    public static boolean hasEmulatorAdb() {
        for (String line : read("/proc/net/tcp").split("\n")) {
            // Columns are slot, local address, remote address and state; the header line's cols[1]
            // is "local_address", so it never matches.
            String[] cols = line.trim().split("\\s+");
            // cols.length > 3 skips blank and short lines before the state column is read.
            if (cols.length > 3 && cols[1].endsWith(":15B3") && cols[3].equals("0A")) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasQEmuFiles() {
        return anyExists(QEMU_FILES);
    }

    public static boolean hasGenyFiles() {
        return anyExists(GENY_FILES);
    }
}
