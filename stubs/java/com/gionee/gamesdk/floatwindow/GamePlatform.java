package com.gionee.gamesdk.floatwindow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.gionee.gsp.GnEFloatingBoxPositionModel;

/**
 * Stand-in for the Gionee (jinli) game platform (com.gionee.gamesdk), a sign-in service that
 * can't be had here. Login answers through the listener with an account made from the app key
 * and the app's package; the quit dialog answers with the player's choice.
 */
public class GamePlatform {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String appKey;

    /** The login listener, a nested type in the platform. */
    public interface LoginListener {

        void onSuccess(AccountInfo account);

        void onCancel();

        void onError(Object error);
    }

    public static void init(Application application, String key) {
        appKey = key;
    }

    public static void requestFloatWindowsPermission(Activity activity) {
    }

    public static void setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel position) {
    }

    public static void loginAccount(Activity activity, boolean landscape, LoginListener listener) {
        AccountInfo account = new AccountInfo();
        account.mUserId = "gn" + Math.abs((appKey + activity.getPackageName()).hashCode());
        account.mPlayerId = account.mUserId + "_player";
        account.mNickName = account.mUserId + "_name";
        account.mToken = Integer.toHexString(account.mPlayerId.hashCode());
        main.post(() -> listener.onSuccess(account));
    }

    public static void quitGame(Activity activity, QuitGameCallback callback) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> callback.onQuit())
                .setNegativeButton("继续游戏", (d, w) -> callback.onCancel()).show();
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
