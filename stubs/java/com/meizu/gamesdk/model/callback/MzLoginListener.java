package com.meizu.gamesdk.model.callback;

import com.meizu.gamesdk.model.model.MzAccountInfo;

/** Stand-in for the Meizu login listener (com.meizu.gamesdk). */
public interface MzLoginListener {

    void onLoginResult(int code, MzAccountInfo account, String message);
}
