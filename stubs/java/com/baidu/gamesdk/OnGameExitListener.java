package com.baidu.gamesdk;

/** Stand-in for the Baidu game SDK's exit listener (com.baidu.gamesdk). */
public interface OnGameExitListener {

    void onGameExit();
}
