package com.immomo.gamesdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

/**
 * Stand-in for the Momo game SDK (com.immomo.gamesdk), a sign-in service that can't be had here.
 * Login answers with a user made from the app key given to registerWithAppinfo and a token for it
 * as results[0]; logout forgets the user; role and lifecycle calls are taken and dropped.
 */
public class MDKMomo {
    private static final MDKMomo instance = new MDKMomo();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String appKey;
    private MDKPersional user;

    public static MDKMomo defaultMDKMomo() {
        return instance;
    }

    public void registerWithAppinfo(String appKey, String homeUrl, String scheme, Activity activity) {
        this.appKey = appKey;
    }

    public void login(Activity activity, HttpCallBack<MDKPersional> callBack) {
        user = new MDKPersional("mm" + Math.abs(appKey.hashCode()));
        String[] results = {Integer.toHexString((appKey + user.getUserId()).hashCode())};
        main.post(() -> callBack.doSucess(user, results));
    }

    /** The result of Momo's own login page (request code 122) logs the user in as login does. */
    public void loginWithAuth(int requestCode, int resultCode, Intent data, HttpCallBack<MDKPersional> callBack,
            Activity activity) {
        login(activity, callBack);
    }

    /** The logged-in user, null before login and after logout. */
    MDKPersional currentUser() {
        return user;
    }

    public void logout() {
        user = null;
    }

    public void appBecomeActive() {
    }

    public void appBecomeBackgroud() {
    }

    public void submitPlayerDataWithDic(String json) {
    }

    public void setGameServer(GameServer server) {
    }
}
