package com.baidu.gamesdk;

import android.app.Activity;

/**
 * Stand-in for the Baidu game SDK's ad page (com.baidu.gamesdk), shown as the game comes back to
 * the front; no ad service here, so it shows nothing and never closes.
 */
public class ActivityAdPage {

    /** Told when the player closes the ad page. */
    public interface Listener {

        void onClose();
    }

    public ActivityAdPage(Activity activity, Listener listener) {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
