package com.nearme.game.sdk.callback;

/** Stand-in for the OPPO game center SDK's exit callback (com.nearme.game.sdk). */
public interface GameExitCallback {

    void exitGame();
}
