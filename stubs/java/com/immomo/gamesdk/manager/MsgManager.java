package com.immomo.gamesdk.manager;

import android.app.Activity;
import android.content.Context;

import com.immomo.gamesdk.util.MDKLogoPlaceType;

/** Stand-in for the Momo SDK's message float (com.immomo.gamesdk); it shows nothing here. */
public class MsgManager {
    private static final MsgManager instance = new MsgManager();

    public static MsgManager getDefaultMsgManager(Context context) {
        return instance;
    }

    public void showDropzone(Activity activity, MDKLogoPlaceType place) {
    }

    public void hideDropzone() {
    }
}
