package com.prinodor.sdk.device;

import android.util.Log;

import com.prinodor.sdk.constants.Constants;

/**
 *
 *日志输出工具类
 */

public class LogUtil {


    public static void debug( String tag,Object msg) {
        if (Constants.IS_LOG_ON) {
            Log.d(tag, String.valueOf(msg) + "");
        }
    }

    public static void info(String tag, Object msg) {
        if (Constants.IS_LOG_ON) {
            Log.i(tag, String.valueOf(msg) + "");
        }
    }

    public static void error(String tag, Object msg) {
        if (Constants.IS_LOG_ON) {
            Log.e(tag, String.valueOf(msg) + "");
        }
    }

    public static void verbose(String tag, Object msg) {
        if (Constants.IS_LOG_ON) {
            Log.v(tag, String.valueOf(msg) + "");
        }
    }

    public static void warn(String tag,Object msg) {
        if (Constants.IS_LOG_ON) {
            Log.w(tag, String.valueOf(msg) + "");
        }
    }

}
