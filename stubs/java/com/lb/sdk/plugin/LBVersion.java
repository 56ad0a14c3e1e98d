package com.lb.sdk.plugin;

/** Stand-in for the LB SDK's update plugin (outside code, not available here): nothing to update. */
public class LBVersion {

    private static final LBVersion INSTANCE = new LBVersion();

    public static LBVersion getInstance() {
        return INSTANCE;
    }

    public void checkVersion() {
    }
}
