/*
 * Connects the QQ5 SDK to the common SDK interface and the activity lifecycle. init stores the
 * callbacks and starts the SDK, but the caller learns that init is finished only when the splash
 * screen closes. Login and account switch share one lazily created login callback that forwards
 * results to the ImplCallback, and pay results map to 0 or -2. Most entry points store the
 * activity in a shared field, which the login success path later reads to look up the app id.
 * Enter-game data is sent on a worker thread only once a user id exists, and activity results are
 * handed to the SDK.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.Utils;

import com.qq5sdk.api.EnterGameCallBack;
import com.qq5sdk.api.ExitCallBack;
import com.qq5sdk.api.LoginCallBack;
import com.qq5sdk.api.PayCallBack;
import com.qq5sdk.api.QQ5Sdk;
import com.qq5sdk.api.SplashDismissCallBack;
import com.qq5sdk.api.SwitchAccountCallBack;
import com.qq5sdk.api.UpdateLevelCallBack;

import org.json.JSONObject;

public class Qq5Impl implements ActivityCycle, CommonInterface, IRoleDataAnaly {
    /**
     * Updated by nearly every entry point and read by Qq5LoginCallback.success for the app id, so
     * success uses whichever activity was passed most recently.
     */
    private Activity activity;
    /**
     * Null until the first login or switch-account finish, then reused for every later login.
     */
    Qq5LoginCallback loginCallback = null;
    CommonSdkCallBack sdkCallBack;
    protected ImplCallback callback;

    class Qq5LoginCallback implements LoginCallBack {

        @Override
        public void exit() {
            // Both a login exit and a login failure are reported as code -1.
            callback.onLoginFail(-1);

        }

        @Override
        public void failed(String message) {
            callback.onLoginFail(-1);

        }

        @Override
        public void success(String userId, String loginName, String token) {
            JSONObject jsonObject = new JSONObject();

            // A failing put is swallowed, so a partly filled object can still be passed on with
            // the success call.
            try {
                jsonObject.put("appid", PhoneInfoUtil.getAppId(activity) + "");
                jsonObject.put("userid", userId);
                jsonObject.put("token", token);
            } catch (Exception e) {
            }
            // The JSON object with appid, userid and token goes in the third argument; the last
            // two are null.
            callback.onLoginSuccess(userId, loginName, jsonObject, null, null);
        }

    }

    @Override
    public void DoRelease(Activity activity) {
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getChannelID() {
        return "szmy";
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "1.0.7";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void init(Activity activity,
                     CommonSdkInitInfo initInfo,
                     CommonSdkCallBack sdkCallBack,
                     ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
        this.callback = implCallback;
        // 判断屏幕竖屏还是横屏; 竖屏的时候传1 ; 横屏的时候传2 ;
        boolean isLandScape = initInfo.isLandScape();
        boolean debugEnabled = false;
        // debugEnabled stays false, so debug is off both here and in the next call; setDebug
        // ignores its argument.
        QQ5Sdk.getInstance().init(activity, isLandScape ? 2 : 1,
                PhoneInfoUtil.getAppId(activity) + "",
                PhoneInfoUtil.getAppkey(activity), debugEnabled,
                new Qq5SplashListener());
        QQ5Sdk.getInstance().setDebugEnabled(debugEnabled);

    }

    @Override
    public void login(Activity activity,
                      CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        if (loginCallback == null) {
            loginCallback = new Qq5LoginCallback();
        }
        // Passes the shared callback, so login results from login and from switch account arrive
        // at the same place.
        QQ5Sdk.getInstance().login(activity, loginCallback);
    }

    @Override
    public void reLogin(Activity activity,
                        CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Re-login goes through an account switch, and Qq5SwitchAccountCallback starts a fresh
        // login when the switch finishes.
        QQ5Sdk.getInstance().switchAccount(activity,
                new Qq5SwitchAccountCallback(activity));
    }

    @Override
    public void roleCreate(Activity activity,
                           CommonSdkExtendData extendData) {
    }

    @Override
    public void roleLevelUpdate(Activity activity,
                                CommonSdkExtendData extendData) {
        // Sends the role name and level; Qq5UpdateLevelCallback ignores both outcomes.
        QQ5Sdk.getInstance().updateLevel(
                extendData.getRoleName(),
                extendData.getRoleLevel(),
                new Qq5UpdateLevelCallback());
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData extendData) {
        // Skips the enter-game report while the shared login info has a null or empty user id, so
        // data sent before login never reaches the SDK.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            new Thread(new Qq5EnterGameRunnable(
                    extendData)).start();
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        // Hands every activity result to the SDK; the other lifecycle hooks do nothing.
        QQ5Sdk.getInstance().handlerActivityResult(requestCode, resultCode,
                data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void charge(Activity activity,
                       CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Arguments in order: order id, charge mount as text, product name, amount in yuan,
        // callback info.
        QQ5Sdk.getInstance().onPay(activity,
                chargeInfo.getOrderId(),
                chargeInfo.getChargeMount() + "",
                chargeInfo.getProductName(),
                Utils.fenToYuan(chargeInfo.getAmount()),
                chargeInfo.getCallBackInfo(),
                new Qq5PayCallback());
    }

    /**
     * Both cancel and failure report -2 and success reports 0; the message strings are dropped.
     */
    class Qq5PayCallback implements PayCallBack {

        @Override
        public void cancel() {
            callback.onPayFinish(-2);

        }

        @Override
        public void failed(String s) {
            callback.onPayFinish(-2);

        }

        @Override
        public void success(String s) {
            callback.onPayFinish(0);

        }

    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        // 个人信息界面 直接返回false
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true before the player answers; exit is reported only through Qq5ExitCallback,
        // and no continue path exists.
        QQ5Sdk.getInstance().handleBackAction(activity,
                new Qq5ExitCallback());
        return true;
    }

    class Qq5EnterGameRunnable implements Runnable {
        /**
         * Captured at construction, so the worker thread sends the data it was given when
         * submitExtendData ran.
         */
        CommonSdkExtendData extendData;

        public Qq5EnterGameRunnable(CommonSdkExtendData extendData) {
            super();
            this.extendData = extendData;
        }

        @Override
        public void run() {
            // Gives the worker thread a message queue for the SDK call. Looper.loop() then serves
            // what is already due and returns, the looper being quit.
            Looper.prepare();
            // The getters are called as named on CommonSdkExtendData, server first, then role id,
            // name and level.
            QQ5Sdk.getInstance().enterGame(extendData.getServceId(),
                    extendData.getServceName(), extendData.getRoleId(), extendData.getRoleName(),
                    extendData.getRoleLevel(), new Qq5EnterGameCallback());
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;

    }

    /**
     * Both outcomes are ignored, so the game is never told whether the enter-game report
     * succeeded.
     */
    class Qq5EnterGameCallback implements EnterGameCallBack {

        @Override
        public void failed(String message) {

        }

        @Override
        public void success() {

        }

    }

    class Qq5UpdateLevelCallback implements UpdateLevelCallBack {

        @Override
        public void failed(String message) {

        }

        @Override
        public void success() {

        }

    }

    class Qq5ExitCallback implements ExitCallBack {

        @Override
        public void exit() {
            // Code 0 is sent only on exit; a dismissed dialog reports nothing.
            sdkCallBack.exitViewOnFinish("游戏退出", 0);

        }

    }

    class Qq5SplashListener implements SplashDismissCallBack {

        @Override
        public void onDismiss() {
            // This is the only place init completion is reported, so the caller waits until the
            // splash screen is dismissed.
            sdkCallBack.initOnFinish("初始化成功", 0);
        }

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Always null; unlike PptvSdk, no order lookup goes through the ImplCallback.
        return null;
    }

    class Qq5SwitchAccountCallback implements SwitchAccountCallBack {

        /**
         * Holds the activity given to reLogin and shadows the outer field, so the follow-up login
         * uses that activity.
         */
        private Activity activity;

        public Qq5SwitchAccountCallback(Activity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void finish() {
            if (loginCallback == null) {
                loginCallback = new Qq5LoginCallback();
            }
            // Uses the three-argument login with false, unlike login(), which uses the
            // two-argument form.
            QQ5Sdk.getInstance().login(activity, loginCallback, false);

        }

    }
}
