/*
 * A bound service that owns at most one FloatWindow and forwards menu commands to it. attach
 * builds the window from the Activity given, and later attach calls are ignored until destroy
 * clears the window. Every other command does nothing while no window exists. Clients reach the
 * service through the FlyingBallBinder returned by onBind.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FlyingBallService extends Service {
    private FloatWindow floatWindow = null;

    @Override
    public IBinder onBind(Intent intent) {
        return new FlyingBallBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tearing the window down here keeps it from outliving the service.
        destroy();
    }

    public void setActivity(Activity activity) {
        if (floatWindow != null) {
            floatWindow.setActivity(activity);
        }
    }

    public void show() {
        if (floatWindow != null) {
            floatWindow.show(null);
        }
    }

    public void refreshRedDots(boolean showTweet, boolean showPackage) {
        if (floatWindow != null) {
            floatWindow.updatePopupState(showTweet, showPackage);
        }
    }

    public void setRedDots(boolean showTweet, boolean showPackage) {
        if (floatWindow != null) {
            floatWindow.updateRedDot(showTweet, showPackage);
        }
    }

    public void collapse() {
        if (floatWindow != null) {
            floatWindow.setHidden();
        }
    }

    public void closeMenu() {
        if (floatWindow != null) {
            floatWindow.closeMenu();
        }
    }

    public void resetIcon() {
        if (floatWindow != null) {
            floatWindow.resetIcon();
        }
    }

    public void hide() {
        if (floatWindow != null) {
            floatWindow.hide();
        }
    }

    public void destroy() {
        if (floatWindow != null) {
            floatWindow.saveAndDestroy();
            // Clearing the field lets a later attach build a fresh window and makes repeated
            // destroy calls do nothing.
            floatWindow = null;
        }
    }

    public void attach(Activity activity) {
        if (floatWindow == null) {
            floatWindow = new FloatWindow(activity);
        }
    }
}
