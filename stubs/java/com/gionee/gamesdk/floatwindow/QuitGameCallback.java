package com.gionee.gamesdk.floatwindow;

/** Stand-in for the Gionee quit dialog's callback (com.gionee.gamesdk). */
public interface QuitGameCallback {

    void onQuit();

    void onCancel();
}
