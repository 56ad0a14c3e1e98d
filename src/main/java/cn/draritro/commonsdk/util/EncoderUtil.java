/*
 * Hashes strings with a MessageDigest and renders the digest as lowercase hex. encode takes the
 * algorithm name, encodeByMD5 fixes it to MD5, and both share getFormattedText. Null input yields
 * null, and any digest failure is rethrown as an unchecked RuntimeException.
 */
package cn.draritro.commonsdk.util;

import java.security.MessageDigest;

public class EncoderUtil {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final String ALGORITHM = "MD5";

    public static String encode(String algorithm, String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(str.getBytes());
            return getFormattedText(messageDigest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String encodeByMD5(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(str.getBytes());
            return getFormattedText(messageDigest.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String getFormattedText(byte[] bytes) {
        int len = bytes.length;
        StringBuilder buf = new StringBuilder(len * 2);
        // 把摘要转换成十六进制的字符串形式
        for (int j = 0; j < len; j++) {
            // Each byte becomes two characters, high nibble first. Masking with 0x0f drops the
            // sign bits the shift brings in, so byte 0xA5 (-91) gives 'a' then '5'.
            buf.append(HEX_DIGITS[(bytes[j] >> 4) & 0x0f]);
            buf.append(HEX_DIGITS[bytes[j] & 0x0f]);
        }
        return buf.toString();
    }

}
