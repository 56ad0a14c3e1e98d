package com.sogou.gamecenter.sdk.listener;

import android.content.Context;

/** Stand-in for the Sogou game center SDK's exit listener (outside code, not available here). */
public abstract class OnExitListener {
    public final Context context;

    public OnExitListener(Context context) {
        this.context = context;
    }

    public abstract void onCompleted();
}
