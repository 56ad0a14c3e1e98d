package cn.draritro.commonsdk.api;

import android.app.Application;
import android.content.Context;

/** Channels that start their SDK in the application, before the game activity. */
public interface IApplication {

    void initGamesApi(Application application);

    /** application may be null. */
    void initPluginInAppcation(Application application, Context context);
}
