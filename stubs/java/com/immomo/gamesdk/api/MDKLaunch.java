package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for the Momo SDK's launcher (com.immomo.gamesdk): the intent of Momo's user center. */
public class MDKLaunch {

    public Intent getPersionalCenterActivityIntet(Activity activity) {
        return new Intent("com.immomo.gamesdk.PERSONAL_CENTER").setPackage(activity.getPackageName());
    }
}
