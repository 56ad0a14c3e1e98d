package cn.draritro.commonsdk.api;

import android.app.Activity;
import android.content.Intent;

/** The game activity's lifecycle, for the channels that need it. */
public interface ActivityCycle {

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
