package com.nearme.game.sdk.callback;

/** Stand-in for the OPPO game center SDK's result callback (com.nearme.game.sdk). */
public interface ApiCallback {

    void onSuccess(String result);

    void onFailure(String message, int code);
}
