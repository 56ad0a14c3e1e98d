package com.huawei.gb.huawei;

import java.util.Base64;

/** Stand-in for the Huawei SDK's Base64 helper (outside code, not available here): plain Base64. */
public class Base64Util {

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
