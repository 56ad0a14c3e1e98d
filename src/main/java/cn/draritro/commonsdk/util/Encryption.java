package cn.draritro.commonsdk.util;

import com.prinodor.sdk.device.AesUtil;

import java.security.GeneralSecurityException;

/**
 * The control layer's text cipher for request and answer data: AES with a 16-character key, the
 * cipher text as hex (AesUtil's). A text that can't be ciphered gives "".
 */
public class Encryption {

    public static String encrypt(String plain, String key) {
        try {
            return AesUtil.encrypt(plain, key);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String cipher, String key) {
        try {
            return AesUtil.decrypt(cipher, key);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }
}
