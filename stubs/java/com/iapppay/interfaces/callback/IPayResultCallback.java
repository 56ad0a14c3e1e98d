package com.iapppay.interfaces.callback;

import java.util.Map;

/** Stand-in for the IAppPay SDK listener of that name (outside code, not available here). */
public interface IPayResultCallback {
    void onPayResult(int resultCode, String signValue, String resultInfo, Map<String, String> data);
}
