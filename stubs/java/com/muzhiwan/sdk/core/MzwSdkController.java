package com.muzhiwan.sdk.core;

import android.app.Activity;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;
import com.muzhiwan.sdk.core.callback.MzwLoignCallback;
import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

/**
 * Stand-in for the Muzhiwan SDK (outside code, not available here). Init answers 1; login answers
 * 1 with a token made from the app's package; pay is a billing service and answers unpaid (0).
 */
public class MzwSdkController {

    private static final MzwSdkController INSTANCE = new MzwSdkController();

    private String packageName;

    public static MzwSdkController getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, int orientation, MzwInitCallback callback) {
        packageName = activity.getPackageName();
        callback.onResult(1, "init ok");
    }

    public void doLogin(MzwLoignCallback callback) {
        if (packageName == null) {
            callback.onResult(0, "not initialised");
            return;
        }
        callback.onResult(1, Integer.toHexString(packageName.hashCode()));
    }

    public void doPay(MzwOrder order, MzwPayCallback callback) {
        callback.onResult(0, order);
    }

    public void destory() {
    }
}
