package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

/** Stand-in for the Meizu pay listener (com.meizu.gamesdk). */
public interface MzPayListener {

    void onPayResult(int code, Bundle buyInfo, String message);
}
