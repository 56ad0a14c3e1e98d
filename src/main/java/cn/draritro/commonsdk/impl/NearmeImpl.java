/*
 * Connects the common interface to the OPPO game center SDK. init checks the app secret and starts
 * the SDK. Login, charge and exit each hand the SDK a callback object built around this instance,
 * and those objects report back through the two stored callbacks. getSdkCallBack gives them access
 * to the private one. charge sends the order id already in chargeInfo, and getOderId builds none.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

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

import com.nearme.game.sdk.GameCenterSDK;

/**
 * Adapter from CommonInterface onto the OPPO (nearme) game center. Login takes two steps: the
 * SDK login, then its token and ssoid (NearmeLoginCallback, NearmeTokenCallback).
 */
public class NearmeImpl implements CommonInterface {
    /**
     * Set only by init, so init has to run before login. The login callbacks reach it through
     * their outer reference and report both success and failure with it.
     */
    ImplCallback callback;
    private CommonSdkCallBack sdkCallBack;

    /**
     * Static accessor for the private field, so the callback classes in this package can reach it.
     */
    static CommonSdkCallBack getSdkCallBack(NearmeImpl impl) {
        return impl.sdkCallBack;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        sdkCallBack = callBack;
        callback = implCallback;
        String appSecret = PhoneInfoUtil.getAppSecret(activity);
        // An empty or null secret reports -1, and GameCenterSDK.init is then never called.
        if (TextUtils.isEmpty(appSecret)) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
        } else {
            GameCenterSDK.init(appSecret, activity);
            callBack.initOnFinish("初始化成功", 0);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        GameCenterSDK.getInstance().doLogin(activity, new NearmeLoginCallback(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Re-login only repeats the login flow, and nothing is logged out first.
        login(activity, loginInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // The amount is sent exactly as chargeInfo holds it. Sogou and XMW, by contrast, divide it
        // by 100.
        GameCenterSDK.getInstance().doPay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(),
                chargeInfo.getProductName(), new NearmePayCallback(this));
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Returns null, because charge reads the order id straight from chargeInfo.
        return null;
    }

    @Override
    public String getChannelID() {
        return "oppo";
    }

    @Override
    public void DoRelease(Activity activity) {
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        // The outcome of the exit is left to NearmeExitCallback.
        GameCenterSDK.getInstance().onExit(activity, new NearmeExitCallback(this));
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
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getUserId() {
        // Reads the shared login record, not a field of this class, so it returns whatever last
        // set CommonBackLoginInfo.userId.
        return CommonBackLoginInfo.getInstance().userId;
    }
}
