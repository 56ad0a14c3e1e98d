package com.prinodor.sdk.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {
    /** 共享的摘要实例 */
    private static MessageDigest digest = null;
    static{
        try {
            digest = MessageDigest.getInstance("");
        } catch (Exception e) {
        }
    }
    /**获取文件的摘要值
     * @param file 要计算摘要的文件
     * @throws FileNotFoundException 文件无法打开时抛出
     * @return 十六进制摘要值，失败时为null
     */
    public static String hashFile(File file) throws FileNotFoundException{
        FileInputStream in = null;
        String hashString = null;
        in = new FileInputStream(file);
        try {
            ByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(byteBuffer);
            BigInteger bi = new BigInteger(1, messageDigest.digest());
            hashString = String.format("%0" + messageDigest.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return hashString;
    }

    /**获取String的摘要值
     * @param string 要计算摘要的字符串
     * @return 十六进制摘要值
     */
    public static synchronized String hashString(String string) {
        byte[] digestBytes = digest.digest(string.getBytes());
        StringBuilder hexValue = new StringBuilder(40);
        for (byte digestByte : digestBytes) {
            if ((digestByte & 0xff) >> 4 == 0) {
                hexValue.append("0").append(Integer.toHexString(digestByte & 0xff));
            } else {
                hexValue.append(Integer.toHexString(digestByte & 0xff));
            }
        }
        return hexValue.toString();
    }
}
