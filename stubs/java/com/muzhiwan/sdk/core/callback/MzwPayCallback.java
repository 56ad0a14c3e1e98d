package com.muzhiwan.sdk.core.callback;

import com.muzhiwan.sdk.service.MzwOrder;

/** Stand-in for the Muzhiwan SDK listener of that name (outside code, not available here). */
public abstract class MzwPayCallback {
    public abstract void onResult(int code, MzwOrder order);
}
