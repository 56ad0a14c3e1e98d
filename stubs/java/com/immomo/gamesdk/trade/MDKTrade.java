package com.immomo.gamesdk.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.immomo.gamesdk.exception.MDKException;

/** Stand-in for the Momo SDK's billing (com.immomo.gamesdk), which can't be had here: unpaid. */
public class MDKTrade {
    private static final MDKTrade instance = new MDKTrade();

    public static MDKTrade getInstance() {
        return instance;
    }

    public void gotoPay(String productId, String orderId, MDKTradeType type, TradeIntentCallBack callBack,
            Activity activity) throws MDKException {
        new Handler(Looper.getMainLooper()).post(() -> callBack.doCancel(activity));
    }
}
