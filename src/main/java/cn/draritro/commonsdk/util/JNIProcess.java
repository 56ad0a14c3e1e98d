/*
 * Signs request keys with two native functions loaded at class init. getUrlKey puts into the map
 * an MD5 key of the time plus a random string, along with its sign.
 */
package cn.draritro.commonsdk.util;

import java.util.HashMap;

public class JNIProcess {
    public static native String getCode(String input);

    public static native String getInfo(String input);

    public static String getSign(String str) {
        return getInfo(str + getCode(str));
    }

    public static void getUrlKey(HashMap<String, String> map) {
        String str = System.currentTimeMillis() + "";
        String key = EncoderUtil.encodeByMD5(str + Utils.randStr());
        map.put("key", key);
        map.put("sign", getSign(key));
    }

    static {
        System.loadLibrary("3kwan");
    }
}
