package com.immomo.gamesdk.trade;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the Momo SDK's pay callback (com.immomo.gamesdk). */
public interface TradeIntentCallBack {

    void doSuccess(int resultCode, Intent data, Context context);

    void doCancel(Context context);

    void doFail(int errorCode, String errorMessage, Context context);
}
