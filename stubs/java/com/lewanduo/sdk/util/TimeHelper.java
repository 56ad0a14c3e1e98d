package com.lewanduo.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the Lewan SDK's time helper (com.lewanduo.sdk): now, in the pattern given. */
public class TimeHelper {

    public static String getTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
