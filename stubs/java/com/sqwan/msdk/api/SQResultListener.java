package com.sqwan.msdk.api;

import android.os.Bundle;

/** Stand-in for the 37wan (SQwan) SDK listener of that name (outside code, not available here). */
public interface SQResultListener {
    void onSuccess(Bundle bundle);

    void onFailture(int code, String msg);
}
