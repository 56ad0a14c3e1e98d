package com.kaopu.supersdk.callback;

/** Stand-in for the Kaopu super SDK listener of that name (outside code, not available here). */
public interface KPExitCallBack {
    void exitSuccess();
}
