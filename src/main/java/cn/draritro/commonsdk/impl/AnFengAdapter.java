/*
 * Connects the game's common SDK calls to the AnFeng pay SDK. init must run first, because it
 * fetches the SDK instance that login, charge, exit and the float ball all use. init also stores
 * the activity and both callbacks. Login, pay and logout answers go to AnFengLoginCallback,
 * AnFengPayCallback and AnFengLogoutCallback, and each gets this adapter when it is built. Role
 * data is sent by RoleDataRunnable, on a new thread for each call.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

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

import com.anfeng.pay.AnFengPaySDK;

/**
 * Adapter from CommonInterface onto the AnFeng SDK. The SDK has no init listener, so init reports
 * at once; a platform logout, from the SDK's exit dialog, ends the game.
 */
public class AnFengAdapter implements CommonInterface {
    /** Set by AnFengLoginCallback on login. */
    String uid;
    ImplCallback callback;
    AnFengPaySDK paySdk;
    private Activity activity;
    private CommonSdkCallBack sdkCallBack;

    /**
     * Package-level static accessors to the private fields, for code that only holds the adapter.
     */
    static Activity getActivity(AnFengAdapter adapter) {
        return adapter.activity;
    }

    static AnFengPaySDK getPaySdk(AnFengAdapter adapter) {
        return adapter.paySdk;
    }

    static CommonSdkCallBack getSdkCallBack(AnFengAdapter adapter) {
        return adapter.sdkCallBack;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        sdkCallBack = callBack;
        callback = implCallback;
        paySdk = AnFengPaySDK.getInstance();
        // The SDK's init returns a boolean. Only on true is the logout callback registered and
        // code 0 reported; otherwise -1 goes to the game.
        if (paySdk.init(activity, PhoneInfoUtil.getRealAppid(activity), PhoneInfoUtil.getAppkey(activity))) {
            paySdk.setLogoutCallback(new AnFengLogoutCallback(this));
            callBack.initOnFinish("初始化成功", 0);
        } else {
            callBack.initOnFinish("初始化失败,参数为空", -1);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        paySdk.login(activity, new AnFengLoginCallback(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // Keeps the latest activity for getActivity. The cent amount is divided by 100f, so 1299
        // becomes 12.99; integer division would drop the fraction.
        this.activity = activity;
        // 金额以分为单位，转换为元
        paySdk.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount() / 100f, chargeInfo.getProductName(),
                chargeInfo.getCallBackInfo(), new AnFengPayCallback(this));
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getChannelID() {
        return "anfeng";
    }

    @Override
    public void DoRelease(Activity activity) {
        // Removes the float ball that controlFlow may have added.
        paySdk.removeFloatBall(activity);
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    /** The SDK's exit dialog; leaving comes back through AnFengLogoutCallback. */
    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        paySdk.exit(activity);
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Each call starts its own thread, so reports run off the caller's thread and may finish
        // in any order.
        new Thread(new RoleDataRunnable(this, activity, extendData)).start();
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        // The float ball is shown or removed on the given activity. The SDK from init is needed in
        // both cases.
        if (show) {
            paySdk.addFloatBall(activity);
        } else {
            paySdk.removeFloatBall(activity);
        }
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo singleton, not this adapter's uid field.
        return CommonBackLoginInfo.getInstance().userId;
    }
}
