/*
 * Declares every call the common SDK takes from the game and the host app: queries for channel,
 * version, user id, age and platform id; views for login, relogin, charge, exit, person, bind
 * phone and the GM page; role reports; application-time init; and the activity lifecycle.
 * CommonSdkManger holds one as impl and forwards only a subset of these. Others, such as
 * initWelcomeActivity, are called on CommonSdkMangerImpl directly, as WelcomeAcitivity does.
 * Methods take a Context where no view is shown and an Activity where one may be.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/** What the game calls on the common SDK: init, login, charge, role data, views and lifecycle. */
public interface ISdkManager {

    String getCurrentChannelName();

    String getCurrentCommonSdkVersionName();

    String getCurrentUserId(Activity activity);

    String getCurrentVersionName();

    /**
     * Gives the channel id as a String, while getPlatformChanleId gives an int.
     */
    String getKKKChanleId(Context context);

    int getPlatformChanleId(Context context);

    int getUserAge();

    boolean hasExitView(Context context);

    boolean showExitView(Activity activity);

    boolean showPersonView(Activity activity);

    void checkBindPhone(KKKCallback callback);

    void controlFlowView(Activity activity, boolean isFlow);

    void getVipGrade(KKKCallback callback);

    void initCommonSdk(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callback);

    void initGamesApi(Application application);

    /**
     * Same pair of arguments as IApplication's method, which allows application to be null.
     */
    void initPluginInAppcation(Application application, Context context);

    /**
     * Overload for callers that hold only a Context and no Application.
     */
    void initPluginInAppcation(Context context);

    void initWelcomeActivity(Activity activity, KKKCallback callback);

    /**
     * Unlike ActivityCycle.onActivityResult, takes no Activity, so an implementation must already
     * hold one to pass on.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onPause(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onWindowFocusChanged();

    /**
     * Takes a Context rather than an Activity; GmPageActivity shows the page and reads the url
     * from its "gm_url" extra.
     */
    void openGmPage(Context context, String url);

    void postGiftCode(String code);

    void sendExtendData(Activity activity, CommonSdkExtendData extendData);

    void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData extendData);

    void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData extendData);

    void showBindPhoneView(Context context, KKKCallback callback);

    void showChargeView(Activity activity, CommonSdkChargeInfo info);

    void showLoginView(Activity activity, CommonSdkLoginInfo info);

    void showReLoginBefore(Activity activity);

    void showReLogionView(Activity activity, CommonSdkLoginInfo info);

    void sysUserId(String userId);

    /**
     * The Handler is how the update result comes back, the same shape as
     * IChannelInterface.updateApk.
     */
    void updateApk(Context context, boolean isShow, Handler callback);
}
