package com.anzhi.sdk.middle.util;

import cn.draritro.commonsdk.util.EncoderUtil;

/** Stand-in for the Anzhi SDK's MD5 helper (com.anzhi.sdk.middle): the lowercase hex digest. */
public class MD5 {

    public static String encodeToString(String text) {
        return EncoderUtil.encodeByMD5(text);
    }
}
