package com.iapppay.interfaces.callback;

import java.util.Map;

/** Stand-in for the IAppPay SDK listener of that name (outside code, not available here). */
public interface ILoginResultCallback {
    void onSuccess(Map<String, String> result);

    void onCanceled();

    void onFaild(String errorCode, String errorMessage);
}
