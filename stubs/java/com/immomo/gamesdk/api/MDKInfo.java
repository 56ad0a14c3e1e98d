package com.immomo.gamesdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.exception.MDKException;
import com.immomo.gamesdk.http.HttpCallBack;

/** Stand-in for the Momo SDK's user info call (com.immomo.gamesdk): the logged-in user. */
public class MDKInfo {

    public void getPersonalInfo(Activity activity, HttpCallBack<MDKPersional> callBack) throws MDKException {
        MDKPersional user = MDKMomo.defaultMDKMomo().currentUser();
        if (user == null) {
            throw new MDKException("not logged in");
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.doSucess(user, new String[0]));
    }
}
