package com.anzhi.sdk.middle.manage;

/** Stand-in for the Anzhi SDK's one result callback (com.anzhi.sdk.middle). */
public interface GameCallBack {

    void callBack(int resultCode, String result);
}
