package com.huawei.gameservice.sdk.control;

import com.huawei.gameservice.sdk.model.Result;

/** Stand-in for the Huawei game service SDK listener of that name (outside code, not available here). */
public interface GameEventHandler {
    String getGameSign(String appId, String cpId, String ts);

    void onResult(Result result);
}
