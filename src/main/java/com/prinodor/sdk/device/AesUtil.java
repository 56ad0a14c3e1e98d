package com.prinodor.sdk.device;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * 加密
     *
     * @param content 需要加密的内容
     */
    public static String encrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        byte[] byteContent = content.getBytes();

        byte[] enCodeFormat = "".getBytes();

        Key key = new SecretKeySpec(enCodeFormat, "AES");
        Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
        byte[] result = cipher.doFinal(byteContent);

        return toHex(result);
    }

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @param password  加密密码
     */
    public static String encrypt(String content, String password) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        byte[] byteContent = content.getBytes();
        byte[] enCodeFormat = password.getBytes();
        Key key = new SecretKeySpec(enCodeFormat, "AES");
        Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化

        byte[] result = cipher.doFinal(byteContent);

        return toHex(result);
    }

    private static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            result.append(Integer.toString((buf[i] >> 4) & 0xf, 16)).append(Integer.toString(buf[i] & 0xf, 16));
        }
        return result.toString();
    }

    /**
     * 解密
     *
     * @param content  待解密内容
     */
    public static String decrypt(String content) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        byte[] byteContent = hexToBytes(content);

        byte[] enCodeFormat = "".getBytes();

        Key key = new SecretKeySpec(enCodeFormat, "AES");
        Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.DECRYPT_MODE, key);// 初始化
        byte[] result = cipher.doFinal(byteContent);

        return new String(result);
    }

    /**
     * 解密
     *
     * @param content  待解密内容
     * @param password 解密密码
     */
    public static String decrypt(String content, String password) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        byte[] byteContent = hexToBytes(content);

        byte[] enCodeFormat = password.getBytes();

        Key key = new SecretKeySpec(enCodeFormat, "AES");
        Cipher cipher = Cipher.getInstance("AES");

        cipher.init(Cipher.DECRYPT_MODE, key);// 初始化
        byte[] result = cipher.doFinal(byteContent);

        return new String(result);
    }

    private static byte[] hexToBytes(String data) {
        if (data.length() < 1) {
            return null;
        }

        byte[] result = new byte[data.length() / 2];
        for (int i = 0; i < data.length() / 2; i++) {
            int high = Integer.parseInt(data.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(data.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }
}
