package com.tencent.unipay.plugsdk;

import android.os.RemoteException;

/** Stand-in for the Unipay service callback (com.tencent.unipay.plugsdk) and its Stub. */
public interface IUnipayServiceCallBack {

    void UnipayCallBack(int resultCode, int payChannel, int payState, int providerState, int saveNum,
            String resultMsg, String extendInfo) throws RemoteException;

    void UnipayNeedLogin() throws RemoteException;

    /** What the game subclasses to get the results. */
    abstract class Stub implements IUnipayServiceCallBack {
    }
}
