package com.prinodor.sdk.device;

/**
 *
 * 对外密码算法门面类
 *
 */
public class CryptoFacade {

    public static String encrypt(String str) throws Exception{
        String temp = TextCodec.encode(str);
        return AesUtil.encrypt(temp);
    }

    public static String decrypt(String str) throws Exception{
        String temp =AesUtil.decrypt(str);
        return TextCodec.decode(temp);
    }

    public static String encryptSimple(String str) throws Exception{
        String temp = TextCodec.encode(str);
        return AesUtil.encrypt(temp,"");
    }


    public static String decryptSimple(String string) throws Exception{
        return TextCodec.decode(AesUtil.decrypt(string,""));
    }
}
