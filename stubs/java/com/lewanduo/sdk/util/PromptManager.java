package com.lewanduo.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the Lewan SDK's exit dialog (com.lewanduo.sdk): it answers with the choice made. */
public class PromptManager {

    /** The exit dialog's choices. */
    public interface ExitClickListener {

        void onExit();

        void onCancer();

        void onmore();
    }

    public static void showExitSystem(Activity activity, ExitClickListener listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.onExit())
                .setNegativeButton("继续游戏", (d, w) -> listener.onCancer()).show();
    }
}
