package com.sandglass.game.interf;

import android.os.Bundle;
import com.sandglass.game.model.SGResult;

/** Stand-in for the Sandglass game SDK listener of that name (outside code, not available here). */
public abstract class SGCommonResult {
    public abstract void onComplete(SGResult result, Bundle bundle);
}
