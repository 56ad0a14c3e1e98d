package com.anzhi.sdk.middle.util;

/** Stand-in for the Anzhi SDK's Base64 helper (com.anzhi.sdk.middle); Android's Base64 does it. */
public class Base64 {

    public static String encodeToString(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
