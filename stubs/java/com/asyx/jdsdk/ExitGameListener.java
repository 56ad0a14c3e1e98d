package com.asyx.jdsdk;

/** Stand-in for the ASGame SDK listener of that name (outside code, not available here). */
public interface ExitGameListener {
    void exitGameSuccess();

    void exitGameFail();
}
