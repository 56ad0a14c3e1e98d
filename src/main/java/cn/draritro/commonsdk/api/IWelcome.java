package cn.draritro.commonsdk.api;

import android.app.Activity;

/** Channels that show their own splash; callback.onSuccess(null) when it ends. */
public interface IWelcome {

    void initWelcomeActivity(Activity activity, KKKCallback callback);
}
