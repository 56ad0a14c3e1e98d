package com.lewanduo.sdk.activity;

import java.util.TreeMap;

/** Stand-in for the Lewan SDK's pay callback (com.lewanduo.sdk). */
public interface ILewanPayCallBack {

    void onPaySuccess(TreeMap<String, String> result);

    void onPayFail(TreeMap<String, String> result);

    void onSubmint(TreeMap<String, String> result);

    void onCancel();
}
