package com.lb.sdk.plugin;

import com.lb.sdk.bean.UserExtraData;

/** Stand-in for the LB SDK's data plugin (outside code, not available here): role data is accepted. */
public class LBData {

    private static final LBData INSTANCE = new LBData();

    public static LBData getInstance() {
        return INSTANCE;
    }

    public void submitUserData(UserExtraData data) {
    }
}
