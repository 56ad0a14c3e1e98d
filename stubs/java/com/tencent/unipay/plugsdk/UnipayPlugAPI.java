/*
 * Bind, unbind and the setters do nothing here, unlike the real plug-in, which binds Tencent's
 * Unipay service; both save calls ignore every argument and post the result on the main looper.
 */
package com.tencent.unipay.plugsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for Tencent's Unipay plug-in (com.tencent.unipay.plugsdk), a billing service that
 * can't be had here. Saving game coins answers unpaid (result code -1) through the callback set.
 */
public class UnipayPlugAPI {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IUnipayServiceCallBack.Stub callBack;

    public UnipayPlugAPI(Context context) {
    }

    public void setNumVisible(boolean visible) {
    }

    public void setCallBack(IUnipayServiceCallBack.Stub callBack) {
        this.callBack = callBack;
    }

    public void bindUnipayService() {
    }

    public void unbindUnipayService() {
    }

    public void setOfferId(String offerId) {
    }

    public void setEnv(String env) {
    }

    public void setLogEnable(boolean enable) {
    }

    public void SaveGameCoinsWithNum(String userId, String userKey, String sessionId, String sessionType, String zoneId,
            String pf, String pfKey, String acctType, String saveValue, boolean canChange, byte[] resData)
            throws RemoteException {
        unpaid();
    }

    public void SaveGameCoinsWithoutNum(String userId, String userKey, String sessionId, String sessionType,
            String zoneId, String pf, String pfKey, String acctType, byte[] resData) throws RemoteException {
        unpaid();
    }

    private void unpaid() {
        main.post(() -> {
            try {
                callBack.UnipayCallBack(-1, 0, 0, 0, 0, "unpaid", "");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        });
    }
}
