package com.lb.sdk;

import android.app.Activity;
import android.content.Intent;

import com.lb.sdk.listener.ILBSDKListener;

/**
 * Stand-in for the LB SDK's core (outside code, not available here): it keeps the activity and the
 * listener that the LB plugins (user, pay, data, version) answer to; lifecycle calls are accepted.
 */
public class LBSDK {

    private static final LBSDK INSTANCE = new LBSDK();

    public Activity activity;
    public ILBSDKListener listener;

    public static LBSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setSDKListener(ILBSDKListener listener) {
        this.listener = listener;
    }

    public void onCreate() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
