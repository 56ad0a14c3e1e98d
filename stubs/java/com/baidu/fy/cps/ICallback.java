package com.baidu.fy.cps;

import android.content.Context;

/** Stand-in for the Baidu CPS SDK listener of that name (outside code, not available here). */
public interface ICallback {
    void onExecuted(Context context, int resultCode, String resultContent);
}
