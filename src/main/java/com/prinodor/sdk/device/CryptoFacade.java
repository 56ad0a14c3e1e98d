package com.prinodor.sdk.device;

/**
 *
 * 对外密码算法门面类
 *
 */
public class CryptoFacade {

    public static String encrypt(String str) throws Exception{
        return AesUtil.encrypt(TextCodec.encode(str));
    }

    public static String decrypt(String str) throws Exception{
        return TextCodec.decode(AesUtil.decrypt(str));
    }

    public static String encryptSimple(String str) throws Exception{
        return AesUtil.encrypt(TextCodec.encode(str),"");
    }


    public static String decryptSimple(String string) throws Exception{
        return TextCodec.decode(AesUtil.decrypt(string,""));
    }
}
