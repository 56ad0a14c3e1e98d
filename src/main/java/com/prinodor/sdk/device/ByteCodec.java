/*
 * Converts between bytes and standard Base64 text with Android's Base64, with no line breaks in
 * the encoded output.
 */
package com.prinodor.sdk.device;

import android.util.Base64;

/**
 *
 * 字节编解码：Base64，不换行
 *
 */
public class ByteCodec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
