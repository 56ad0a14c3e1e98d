package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

/** Stand-in for the Sandglass game SDK listener of that name (outside code, not available here). */
public interface SGExitCallbackInf {
    void onExit();

    void onNo3rdExiterProvide();
}
