package com.gionee.gamesdk.floatwindow;

/** Stand-in for the Gionee pay callback (com.gionee.gamesdk). */
public interface GamePayCallBack {

    void onPaySuccess();

    void onPayFail(Exception error);

    void onCreateOrderSuccess(String orderNo);
}
