/*
 * Decodes Base64 text with Android's default flags, and encodes bytes to Base64 on a single line
 * with NO_WRAP.
 */
package net.mellalor.qysg2d;

import android.util.Base64;

/** Standard Base64, written without line breaks. */
public class Base64Utils {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
