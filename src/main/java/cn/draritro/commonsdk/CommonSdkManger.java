/*
 * Gives the game one object for the common SDK: a lazily made singleton that passes nearly every
 * call straight to CommonSdkMangerImpl.getInstance(), held in impl. It keeps the game's
 * CommonSdkCallBack from initCommonSdk so that logOut, the one method not forwarded, can report to
 * it. logOut clears the shared CommonBackLoginInfo itself rather than asking impl, so
 * initCommonSdk must run first for the game to hear of a logout.
 */
package cn.draritro.commonsdk;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.control.CommonSdkMangerImpl;

/**
 * The game's entry to the common SDK: each call goes to the one CommonSdkMangerImpl. It also keeps
 * the game's callback, which logOut reports to.
 */
public class CommonSdkManger {

    private static CommonSdkManger instance;

    /**
     * Fetched once when the manager is built; every forwarding method goes through this same
     * reference.
     */
    private final ISdkManager impl = CommonSdkMangerImpl.getInstance();
    /**
     * Set only by initCommonSdk and left null until then; while null, logOut still clears the
     * login but tells the game nothing.
     */
    private CommonSdkCallBack callback;

    /**
     * synchronized so that two threads asking at once cannot each build a manager and end up
     * holding different callbacks.
     */
    public static synchronized CommonSdkManger getInstance() {
        if (instance == null) {
            instance = new CommonSdkManger();
        }
        return instance;
    }

    public void initCommonSdk(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callback) {
        this.callback = callback;
        impl.initCommonSdk(activity, info, callback);
    }

    public int getUserAge() {
        return impl.getUserAge();
    }

    public int getPlatformChanleId(Activity activity) {
        return impl.getPlatformChanleId(activity);
    }

    public void showLoginView(Activity activity, CommonSdkLoginInfo info) {
        impl.showLoginView(activity, info);
    }

    public void showReLogionView(Activity activity, CommonSdkLoginInfo info) {
        impl.showReLogionView(activity, info);
    }

    /** Ends the logged-in session and tells the game with code 0. */
    public void logOut(Activity activity) {
        // Resets six of the shared login's string fields in place; channelToken, sessionData, the
        // int codes and the flags keep their values, and impl is not told of the logout.
        CommonBackLoginInfo login = CommonBackLoginInfo.getInstance();
        login.userId = "";
        login.userName = "";
        login.guid = "";
        login.cp_ext = "";
        login.new_sign = "";
        login.timestamp = "";
        // Guards against logOut before initCommonSdk, when there is no callback to report to.
        if (callback != null) {
            callback.logoutOnFinish("注销成功", 0);
        }
    }

    public void showChargeView(Activity activity, CommonSdkChargeInfo info) {
        impl.showChargeView(activity, info);
    }

    public void checkBindPhone(KKKCallback callback) {
        impl.checkBindPhone(callback);
    }

    public void showBindPhoneView(Activity activity, KKKCallback callback) {
        impl.showBindPhoneView(activity, callback);
    }

    public boolean showPersonView(Activity activity) {
        return impl.showPersonView(activity);
    }

    public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData extendData) {
        impl.sendExtendDataRoleCreate(activity, extendData);
    }

    public void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
        impl.sendExtendDataRoleLevelUpdate(activity, extendData);
    }

    public void sendExtendData(Activity activity, CommonSdkExtendData extendData) {
        impl.sendExtendData(activity, extendData);
    }

    public boolean hasExitView(Activity activity) {
        return impl.hasExitView(activity);
    }

    /**
     * Capital-S name on the game's side; it forwards to impl.showExitView.
     */
    public boolean ShowExitView(Activity activity) {
        return impl.showExitView(activity);
    }

    public void onWindowFocusChanged() {
        impl.onWindowFocusChanged();
    }

    public void openGmPage(Activity activity, String url) {
        impl.openGmPage(activity, url);
    }
}
