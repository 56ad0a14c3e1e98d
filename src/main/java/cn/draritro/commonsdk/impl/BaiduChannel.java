/*
 * Connects the game's common SDK calls to the Baidu game SDK. init stores the callbacks and builds
 * the app id and key pair. It also registers the init, session-invalid and ad-page listeners. Each
 * later call passes the SDK a new response or listener object that holds this channel. The
 * activity is a static field, shared by all instances, and the last call that passes one sets it.
 * The ad page exists only after init, so the lifecycle hooks and DoRelease need init first.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.BDGameSDK;

/**
 * Adapter from CommonInterface onto the Baidu game SDK. The SDK's answers come to the *Response
 * classes; announcement and float view are posted to handler, made on the thread that builds this
 * object, normally the main thread.
 */
public class BaiduChannel implements CommonInterface, ActivityCycle {
    /**
     * Static, so every instance sees the same activity; each entry point overwrites it with the
     * one it receives.
     */
    private static Activity activity;
    /** Set on login and account change, cleared when the session ends. */
    String loginUid;
    ImplCallback implCallback;
    private CommonSdkCallBack callBack;
    private final Handler handler = new AnnouncementHandler(this);
    /** The app id (a number) and the app key. */
    private String[] appIds;
    private ActivityAdPage adPage;

    static Activity getActivity() {
        return activity;
    }

    static CommonSdkCallBack getCallBack(BaiduChannel channel) {
        return channel.callBack;
    }

    static Handler getHandler(BaiduChannel channel) {
        return channel.handler;
    }

    static String[] getAppIds(BaiduChannel channel) {
        return channel.appIds;
    }

    static String getUserId(BaiduChannel channel) {
        return channel.loginUid;
    }

    /**
     * Passes a login failure code from the response classes on to the game's ImplCallback.
     */
    void notifyLoginFailed(int code) {
        implCallback.onLoginFail(code);
    }

    @Override
    public void init(Activity act, CommonSdkInitInfo initInfo, CommonSdkCallBack back, ImplCallback callback) {
        activity = act;
        callBack = back;
        implCallback = callback;
        // The numeric app id becomes text by concatenation with an empty string. The pair is
        // exposed through getAppIds, while the SDK's init still gets the number itself.
        appIds = new String[] {PhoneInfoUtil.getAppId(act) + "", PhoneInfoUtil.getAppkey(act)};
        // InitResponse reports the result.
        BDGameSDK.init(act, PhoneInfoUtil.getAppId(act), appIds[1], new InitResponse(this));
        // Registered once, so the SDK can report an ended session at any time after init.
        BDGameSDK.setSessionInvalidListener(new SessionInvalidResponse(this));
        // The ad page is built only here, so adPage stays null until init has run.
        adPage = new ActivityAdPage(act, new AdPageListener(this));
    }

    @Override
    public void login(Activity act, CommonSdkLoginInfo loginInfo) {
        activity = act;
        BDGameSDK.login(new LoginResponse(this));
    }

    @Override
    public void reLogin(Activity act, CommonSdkLoginInfo loginInfo) {
        activity = act;
        // Re-login uses the SDK's account switch rather than a second plain login;
        // SwitchAccountResponse gets the result.
        BDGameSDK.switchAccount(new SwitchAccountResponse(this));
    }

    @Override
    public void charge(Activity act, CommonSdkChargeInfo chargeInfo) {
        activity = act;
        // Unlike the other adapters, the amount is passed unchanged: 600 goes to the SDK as 600,
        // with no division by 100.
        BDGameSDK.pay(chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(), new PayResponse(this));
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity act) {
        return null;
    }

    @Override
    public String getChannelID() {
        return "baidu";
    }

    @Override
    public void DoRelease(Activity act) {
        // Closes the float view, then destroys the ad page created in init.
        BDGameSDK.closeFloatView(act);
        adPage.onDestroy();
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity act) {
        activity = act;
        // The player's exit choice comes back through GameExitListener, and this method returns
        // true at once.
        BDGameSDK.exit(act, new GameExitListener(this));
        return true;
    }

    @Override
    public boolean showPersonView(Activity act) {
        return false;
    }

    @Override
    public boolean getAdult(Activity act) {
        return false;
    }

    /**
     * No role data is reported on this channel.
     */
    @Override
    public void submitExtendData(Activity act, CommonSdkExtendData extendData) {
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void controlFlow(Activity act, boolean show) {
        if (show) {
            BDGameSDK.showFloatView(act);
        } else {
            BDGameSDK.closeFloatView(act);
        }
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo singleton. The static getUserId(channel) returns
        // loginUid instead.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void onResume(Activity act) {
        // Resume and stop are forwarded to the ad page. The other ActivityCycle hooks do nothing
        // here.
        adPage.onResume();
    }

    @Override
    public void onStop(Activity act) {
        adPage.onStop();
    }

    @Override
    public void onPause(Activity act) {
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {
    }

    @Override
    public void onRestart(Activity act) {
    }

    @Override
    public void onStart(Activity act) {
    }
}
