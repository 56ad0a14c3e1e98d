package com.anguotech.xsdk.listener;

/** Stand-in for the AnGuo SDK listener of that name (outside code, not available here). */
public interface AGExitListener {
    void onExit();

    void onThirdExiterProvide();
}
