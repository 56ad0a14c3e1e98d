package com.sandglass.game.model;

import android.os.Bundle;

/** Stand-in for the Sandglass game SDK's settings (outside code, not available here). */
public class SGGameConfig {
    public String productId;
    public String signKey;

    public void setDebugState(boolean debug) {
    }

    public void setLocation(String location) {
    }

    public void setorientation(int orientation) {
    }

    public void setAdvertiseId(String advertiseId) {
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setChannelParameter(Bundle parameter) {
    }
}
