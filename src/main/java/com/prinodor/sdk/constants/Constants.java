package com.prinodor.sdk.constants;

public class Constants {
    /**
     * 日志开关：为 false 时 LogUtil 不输出
     */
    public static boolean IS_LOG_ON = true;
}
