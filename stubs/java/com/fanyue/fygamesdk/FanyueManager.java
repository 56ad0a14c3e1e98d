package com.fanyue.fygamesdk;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Fanyue game SDK (com.fanyue.fygamesdk), a sign-in and billing service that
 * can't be had here. Its views answer as messages to the handler the game gives, with the message
 * code the game chose: login with a user made from the app's package (resultCode 0), pay unpaid
 * (statusCode -1).
 */
public class FanyueManager {
    private static FanyueManager instance;
    private final String packageName;

    private FanyueManager(String packageName) {
        this.packageName = packageName;
    }

    public static FanyueManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new FanyueManager(activity.getPackageName());
        }
        return instance;
    }

    public void showLoginView(Handler handler, short what) {
        LoginCallbackInfo info = new LoginCallbackInfo();
        info.resultCode = 0;
        info.userId = Math.abs(packageName.hashCode());
        info.fyid = "fy" + info.userId;
        handler.obtainMessage(what, info).sendToTarget();
    }

    public void showPayView(int serverNo, String serverName, String roleId, String roleName, int vip, short what,
            Handler handler, int minPrice, boolean limit, String callbackInfo) {
        PayCallbackInfo info = new PayCallbackInfo();
        info.statusCode = -1;
        handler.obtainMessage(what, info).sendToTarget();
    }

    public void addFloatView(Activity activity, int position, short alpha) {
    }

    public void removeFloatView() {
    }

    public void recycle() {
    }

    public void gameRoleCreate(int serverNo, String serverName, String roleId, String roleName) {
    }

    public void gameRoleLogin(int serverNo, String serverName, String roleId, String roleName, int level) {
    }
}
