package com.zhangyue.iReader.account;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Stand-in for the Zhangyue (iReader) account service (outside code, not available here): the
 * authorization answers with an open id and token made from the app id, or an error without one.
 */
public class AccountProvider {

    public static void login(Activity activity, String appId, IAccountProviderListener listener) {
        if (TextUtils.isEmpty(appId) || appId.equals("0")) {
            listener.onError(1);
            return;
        }
        String openId = "zy" + Math.abs(appId.hashCode() % 100000);
        listener.onResult(true, openId, Integer.toHexString((openId + System.currentTimeMillis()).hashCode()));
    }
}
