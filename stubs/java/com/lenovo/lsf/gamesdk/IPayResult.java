package com.lenovo.lsf.gamesdk;

/** Stand-in for the Lenovo game SDK's pay result (com.lenovo.lsf.gamesdk). */
public interface IPayResult {

    void onPayResult(int resultCode, String orderId, String extraInfo);
}
