package cn.draritro.commonsdk.api;

import android.content.Context;
import android.app.Activity;
import android.os.Handler;

/** Optional channel hooks: window focus, the step before a relogin, and APK updates. */
public interface IChannelInterface {

    void onWindowFocusChanged();

    void showReLoginBefore(Activity activity);

    void updateApk(Context context, boolean isShow, Handler handler);
}
