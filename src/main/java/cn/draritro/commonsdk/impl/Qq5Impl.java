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

/**
 * Adapter from the common SDK to the QQ5Sdk singleton. It also forwards activity results to that
 * SDK.
 */
public class Qq5Impl implements ActivityCycle, CommonInterface, IRoleDataAnaly {
    private Activity activity;
    /**
     * Created on first login or account switch, then reused by both.
     */
    Qq5LoginCallback loginCallback = null;
    CommonSdkCallBack sdkCallBack;
    protected ImplCallback callback;

    /**
     * Exit and failure both report -1, so the caller cannot tell them apart.
     */
    class Qq5LoginCallback implements LoginCallBack {

        @Override
        public void exit() {
            callback.onLoginFail(-1);

        }

        @Override
        public void failed(String message) {
            callback.onLoginFail(-1);

        }

        @Override
        public void success(String userId, String mLoginName, String token) {
            // The JSON carries appid, userid and token. A put that throws is ignored, so success
            // is still reported with the keys added so far.
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("appid", PhoneInfoUtil.getAppId(activity) + "");
                jsonObject.put("userid", userId);
                jsonObject.put("token", token);
            } catch (Exception e) {
            }
            callback.onLoginSuccess(userId, mLoginName, jsonObject, null, null);
        }

    }

    @Override
    public void DoRelease(Activity paramActivity) {
    }

    @Override
    public boolean getAdult(Activity paramActivity) {
        this.activity = paramActivity;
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
    public void init(Activity paramActivity,
                     CommonSdkInitInfo paramCommonSdkInitInfo,
                     CommonSdkCallBack paramCommonSdkCallBack,
                     ImplCallback paramImplCallback) {
        this.activity = paramActivity;
        this.sdkCallBack = paramCommonSdkCallBack;
        this.callback = paramImplCallback;
        // 判断屏幕竖屏还是横屏; 竖屏的时候传1 ; 横屏的时候传2 ;
        boolean isLandScape = paramCommonSdkInitInfo.isLandScape();
        boolean bln = false;
        // Orientation is passed as 2 for landscape and 1 for portrait.
        QQ5Sdk.getInstance().init(paramActivity, isLandScape ? 2 : 1,
                PhoneInfoUtil.getAppId(paramActivity) + "",
                PhoneInfoUtil.getAppkey(paramActivity), bln,
                new Qq5SplashListener());
        // The same false flag is passed to init and to setDebugEnabled.
        QQ5Sdk.getInstance().setDebugEnabled(bln);

    }

    @Override
    public void login(Activity paramActivity,
                      CommonSdkLoginInfo paramCommonSdkLoginInfo) {
        activity = paramActivity;
        if (loginCallback == null) {
            loginCallback = new Qq5LoginCallback();
        }
        QQ5Sdk.getInstance().login(paramActivity, loginCallback);
    }

    /**
     * Switches account through the SDK. Qq5SwitchAccountCallback then starts a new login with the
     * shared callback.
     */
    @Override
    public void reLogin(Activity paramActivity,
                        CommonSdkLoginInfo paramCommonSdkLoginInfo) {
        activity = paramActivity;
        QQ5Sdk.getInstance().switchAccount(paramActivity,
                new Qq5SwitchAccountCallback(paramActivity));
    }

    @Override
    public void roleCreate(Activity paramActivity,
                           CommonSdkExtendData paramCommonSdkExtendData) {
    }

    @Override
    public void roleLevelUpdate(Activity paramActivity,
                                CommonSdkExtendData paramCommonSdkExtendData) {
        QQ5Sdk.getInstance().updateLevel(
                paramCommonSdkExtendData.getRoleName(),
                paramCommonSdkExtendData.getRoleLevel(),
                new Qq5UpdateLevelCallback());
    }

    @Override
    public void setDebug(boolean paramBoolean) {
    }

    @Override
    public void submitExtendData(Activity paramActivity,
                                 CommonSdkExtendData paramCommonSdkExtendData) {
        // Nothing is sent until the shared login info holds a non-empty user id.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            // enterGame runs on its own thread with a Looper, as Qq5EnterGameRunnable shows.
            Thread th = new Thread(new Qq5EnterGameRunnable(
                    paramCommonSdkExtendData));
            th.start();
        }
    }

    @Override
    public void onActivityResult(Activity paramActivity, int requestCode,
                                 int resultCode, Intent data) {
        QQ5Sdk.getInstance().handlerActivityResult(requestCode, resultCode,
                data);
    }

    @Override
    public void onNewIntent(Activity paramActivity, Intent paramIntent) {
    }

    @Override
    public void onPause(Activity paramActivity) {
    }

    @Override
    public void onRestart(Activity paramActivity) {
    }

    @Override
    public void onResume(Activity paramActivity) {
    }

    @Override
    public void onStart(Activity paramActivity) {
    }

    @Override
    public void onStop(Activity paramActivity) {
    }

    @Override
    public void charge(Activity paramActivity,
                       CommonSdkChargeInfo paramCommonSdkChargeInfo) {
        activity = paramActivity;
        // Arguments in order: order id, charge mount as text, product name, amount in yuan,
        // callback info.
        QQ5Sdk.getInstance().onPay(paramActivity,
                paramCommonSdkChargeInfo.getOrderId(),
                paramCommonSdkChargeInfo.getChargeMount() + "",
                paramCommonSdkChargeInfo.getProductName(),
                Utils.fenToYuan(paramCommonSdkChargeInfo.getAmount()),
                paramCommonSdkChargeInfo.getCallBackInfo(),
                new Qq5PayCallback());
    }

    /**
     * Cancel and failure both report -2; only success reports 0.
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
    public boolean showPersonView(Activity paramActivity) {
        this.activity = paramActivity;
        // 个人信息界面 直接返回false
        return false;
    }

    @Override
    public boolean showExitView(Activity paramActivity) {
        activity = paramActivity;
        // The SDK handles the back action. Exit is reported only through Qq5ExitCallback, yet this
        // always returns true.
        QQ5Sdk.getInstance().handleBackAction(paramActivity,
                new Qq5ExitCallback());
        return true;
    }

    class Qq5EnterGameRunnable implements Runnable {
        CommonSdkExtendData csed;

        public Qq5EnterGameRunnable(CommonSdkExtendData csed) {
            super();
            this.csed = csed;
        }

        @Override
        public void run() {
            // Gives the worker thread a message queue for the SDK call. Looper.loop() then serves
            // what is already due and returns, the looper being quit.
            Looper.prepare();
            QQ5Sdk.getInstance().enterGame(csed.getServceId(),
                    csed.getServceName(), csed.getRoleId(), csed.getRoleName(),
                    csed.getRoleLevel(), new Qq5EnterGameCallback());
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }

    @Override
    public void controlFlow(Activity paramActivity, boolean paramBoolean) {
        activity = paramActivity;

    }

    /**
     * Enter-game results are ignored.
     */
    class Qq5EnterGameCallback implements EnterGameCallBack {

        @Override
        public void failed(String message) {

        }

        @Override
        public void success() {

        }

    }

    /**
     * Level-update results are ignored.
     */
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
            sdkCallBack.exitViewOnFinish("游戏退出", 0);

        }

    }

    /**
     * Init success reaches the game only when the splash screen is dismissed, not when init
     * returns.
     */
    class Qq5SplashListener implements SplashDismissCallBack {

        @Override
        public void onDismiss() {
            sdkCallBack.initOnFinish("初始化成功", 0);
        }

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity paramActivity) {
        return null;
    }

    class Qq5SwitchAccountCallback implements SwitchAccountCallBack {

        /**
         * This field hides the outer activity, so the new login uses the activity given to
         * reLogin.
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
            // The third argument, false, separates this login from the plain login call.
            QQ5Sdk.getInstance().login(activity, loginCallback, false);

        }

    }
}
