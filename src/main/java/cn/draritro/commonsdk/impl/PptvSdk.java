/*
 * Connects the PPTV agent SDK to the common SDK interface. init stores the two callbacks and
 * reports success at once. Login, pay and exit then each open an agent screen, and their outcomes
 * come back through the inner listeners, which forward them to those callbacks. init must
 * therefore run before login, charge or exit, because every listener dereferences callback or
 * sdkCallBack.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Looper;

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
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.Utils;

import com.pptv.vassdk.agent.PptvVasAgent;
import com.pptv.vassdk.agent.listener.ExitDialogListener;
import com.pptv.vassdk.agent.listener.LoginListener;
import com.pptv.vassdk.agent.listener.PayListener;
import com.pptv.vassdk.agent.model.LoginResult;
import com.pptv.vassdk.agent.model.PayResult;

public class PptvSdk implements CommonInterface, IRoleDataAnaly {
    private Activity activity;
    /**
     * Created once and reused for every login and re-login; its success path is the only writer of
     * userId.
     */
    LoginListener loginListener = new PptvLoginListener();
    /**
     * Set only in init and read by the exit listener; it is null until init runs.
     */
    CommonSdkCallBack sdkCallBack;
    /**
     * Set only in init; the login and pay listeners and getOderId all dereference it.
     */
    protected ImplCallback callback;
    PayListener payListener = new PptvPayListener();
    /**
     * Written on login success but never read here, since getUserId reads the shared login info
     * instead.
     */
    String userId;

    class PptvExitListener implements ExitDialogListener {

        @Override
        public void onExit() {
            // Reports exit with code 0 only when the player confirms; onContinue reports nothing,
            // so the game keeps running.
            sdkCallBack.exitViewOnFinish("游戏退出", 0);

        }

        @Override
        public void onContinue() {

        }

    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public String getChannelID() {
        return "pptv";
    }

    @Override
    public String getUserId() {
        // Comes from the shared CommonBackLoginInfo singleton, not from the userId field this
        // class fills.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "6.1";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true before the player answers, and the outcome arrives later through
        // PptvExitListener.
        PptvVasAgent.onExit(activity, new PptvExitListener());
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;
        if (show) {
            PptvVasAgent.showFloatingView(activity);
        } else {
            // Hiding calls the same release method as DoRelease, not a plain hide.
            PptvVasAgent.releseFloatViewWindow();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack sdkCallBack, ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
        this.callback = implCallback;
        String appId = PhoneInfoUtil.getAppidPPTV(activity);
        PptvVasAgent.init(activity, appId, true);
        // Success is reported with code 0 straight after the agent's init call, without waiting on
        // any agent result, and only after that is debug mode switched off.
        sdkCallBack.initOnFinish("初始化成功", 0);
        PptvVasAgent.setDebugMode(false);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PptvVasAgent.startLoginActivity(activity, loginListener);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Re-login opens the same login screen with the same listener; no separate account switch
        // is made.
        login(activity, loginInfo);
    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData extendData) {
        PptvVasAgent.statisticCreateRole(activity);
    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {

    }

    /**
     * The statistic call runs on a new thread that prepares its own Looper, so anything it posts
     * has a message queue. The looper is quit before Looper.loop(), so the thread ends after it.
     */
    @Override
    public void submitExtendData(final Activity activity, CommonSdkExtendData extendData) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                Looper.prepare();
                PptvVasAgent.statisticEnterGame(activity);

                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
    }

    @Override
    public void DoRelease(Activity activity) {
        PptvVasAgent.releseFloatViewWindow();
    }


    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo payInfo, Activity activity) {
        // Delegates to the ImplCallback with a null first argument, so init must have set callback
        // or this throws NullPointerException.
        return callback.getOrderId(null, payInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        String productServerId = chargeInfo.getServerId();
        String productRoleId = chargeInfo.getRoleId();        /* 角色id */
        String productPriceMsg = PhoneInfoUtil.getAppidPPTV(activity);
        // Joins the app id and the order id with "---", so app id "A1" and order "O9" give
        // "A1---O9".
        productPriceMsg = productPriceMsg + "---" + chargeInfo.getOrderId();
        // Fixed at 1 for every payment.
        int chargeType = 1;
        int mount = chargeInfo.getAmount();
        // The amount in yuan, so 650 is sent as "6.5" and 600 as "6".
        String orderAmount = Utils.fenToYuan(mount);
        String productName = chargeInfo.getProductName();
        String orderId = chargeInfo.getOrderId();
        PptvVasAgent.startPayActivity(activity, productServerId, productRoleId, productPriceMsg, chargeType, orderAmount, productName, orderId,
                payListener);
    }

    class PptvLoginListener implements LoginListener {

        @Override
        public void onLoginCancel() {
            // A cancelled login is reported as a failure with code -1.
            callback.onLoginFail(-1);

        }

        @Override
        public void onLoginSuccess(LoginResult loginResult) {
            // "登陆成功"
            userId = loginResult.getUserId() + "";
            // The last three arguments are null, so no token or extra data is passed up from this
            // channel.
            callback.onLoginSuccess(userId, loginResult.getBindUsrName(), null, null, null);
        }

    }

    class PptvPayListener implements PayListener {

        @Override
        public void onPayFail(PayResult result) {
            // 支付失败
            Logger.d("支付失败");
            // Only failure (-2) and success (0) reach the callback; onPayFinish and onPayWait just
            // log, so a pending payment reports nothing.
            callback.onPayFinish(-2);
        }

        @Override
        public void onPayFinish() {
            // 支付完成
            Logger.d("支付完成");

        }

        @Override
        public void onPaySuccess(PayResult result) {
            // 支付成功
            Logger.d("支付成功");
            callback.onPayFinish(0);

        }

        @Override
        public void onPayWait(PayResult result) {
            // 支付等待
            Logger.d("支付等待");
        }

    }

}
