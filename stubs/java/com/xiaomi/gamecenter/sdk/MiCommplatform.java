package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

/**
 * Stand-in for the Xiaomi game center SDK (com.xiaomi.gamecenter.sdk), a sign-in, billing and
 * bonus service that can't be had here. Login answers code 0 with an account made from the app id
 * given to Init; pay answers unpaid (-18003); the exit dialog answers 10001 to leave and 10002 to
 * stay; the bonus check finds no bonus.
 */
public class MiCommplatform {
    private static MiCommplatform instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MiAppInfo appInfo;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Application application, MiAppInfo appInfo) {
        instance = new MiCommplatform(appInfo);
    }

    /** Null until Init. */
    public static MiCommplatform getInstance() {
        return instance;
    }

    public boolean canOpenEntrancePage() {
        return true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        long uid = Math.abs((long) appInfo.getAppId().hashCode());
        MiAccountInfo account = new MiAccountInfo(uid, Long.toHexString(uid * 31 + 7), "mi" + uid);
        main.post(() -> listener.finishLoginProcess(0, account));
    }

    public void miUniPayOnline(Activity activity, MiBuyInfoOnline buyInfo, Bundle extra, OnPayProcessListener listener)
            throws RemoteException {
        main.post(() -> listener.finishPayProcess(-18003));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> listener.onExit(10001))
                .setNegativeButton("继续游戏", (d, w) -> listener.onExit(10002)).show();
    }

    public void checkBonus(Activity activity, RewardListener listener) {
        main.post(() -> listener.onSuccess("", "", false));
    }
}
