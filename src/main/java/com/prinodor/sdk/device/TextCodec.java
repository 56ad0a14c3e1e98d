package com.prinodor.sdk.device;

/**
 *
 * 字符串编解码
 *
 */
public class TextCodec {

    /**
     * Encodes the bytes of the given string with ByteCodec.
     * @param data data to encode
     * @return encoded text
     * @throws Exception
     */
    public static String encode(String data) throws Exception{
        return ByteCodec.encode(data.getBytes());
    }
    /**
     * Decodes the given text with ByteCodec and builds a string from the bytes.
     * @param data data to decode
     * @return decoded string
     * @throws Exception
     */
    public static String decode(String data) throws Exception{
        return new String(ByteCodec.decode(data));
    }
}
