package com.meizu.gamesdk.model.callback;

/** Stand-in for the Meizu exit listener (com.meizu.gamesdk). */
public interface MzExitListener {

    void callback(int code, String message);
}
