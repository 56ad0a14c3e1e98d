package com.weibo.game.sdk.callback;

/** Stand-in for the Weibo game SDK listener of that name (outside code, not available here). */
public interface SinaGameCallBack {
    void onResult(int code, Object data);
}
