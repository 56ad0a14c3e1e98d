package com.immomo.gamesdk.crash;

import android.content.Context;

/** Stand-in for the Momo SDK's crash report (com.immomo.gamesdk); no report service here. */
public class MomoCrashReport {
    private static final MomoCrashReport instance = new MomoCrashReport();

    public static MomoCrashReport getInstance() {
        return instance;
    }

    public void initCrashReport(Context context) {
    }
}
