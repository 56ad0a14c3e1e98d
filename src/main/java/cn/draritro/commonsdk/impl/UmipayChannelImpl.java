/*
 * Adapts the common SDK interface to the Umipay SDK. init reads the app key pair from the device
 * helper and starts the SDK with an init listener and with the account listener made in the
 * constructor. Login, pay and exit then open Umipay views whose listeners report back. Most entry
 * points first store the passed activity in a shared field, which DoRelease and the
 * package-private getters read later. implCallback and sdkCallback are set only by init, so init
 * must run before login, charge or notifyLoginFail.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.view.WindowManager;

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

import net.ouwan.umipay.android.api.AccountCallbackListener;
import net.ouwan.umipay.android.api.GameParamInfo;
import net.ouwan.umipay.android.api.GameUserInfo;
import net.ouwan.umipay.android.api.PayCallbackListener;
import net.ouwan.umipay.android.api.UmipayFloatMenu;
import net.ouwan.umipay.android.api.UmipaySDKManager;
import net.ouwan.umipay.android.api.UmipaymentInfo;

public class UmipayChannelImpl implements CommonInterface
{
    protected ImplCallback implCallback;
    Activity activity;
    CommonSdkCallBack sdkCallback;
    GameUserInfo userInfo = null;
    WindowManager windowManager = null;
    /**
     * Both listeners are built once per instance and are given this object, so every login and
     * payment result goes back through the same channel.
     */
    private PayCallbackListener payListener;
    private AccountCallbackListener accountListener;

    Activity getActivity() {
        return activity;
    }

    CommonSdkCallBack getSdkCallback() {
        return sdkCallback;
    }

    GameUserInfo getUserInfo() {
        return userInfo;
    }

    public UmipayChannelImpl() {
        this.payListener = new UmipayPayListener(this);
        this.accountListener = new UmipayLoginListener(this);
    }

    @Override
    public void DoRelease(Activity activity) {
        // Cancels the float menu on the activity stored by the last call, not on the one passed
        // in.
        UmipayFloatMenu.getInstance().cancel(this.activity);
    }

    /**
     * Reports the generic failure code -1; implCallback stays null until init has run.
     */
    void notifyLoginFail() {
        this.implCallback.onLoginFail(-1);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        UmipaymentInfo payinfo = new UmipaymentInfo();
        // A zero amount selects a rate-based payment: service type 0, the rate as the amount,
        // single-pay mode and a minimum fee of 1. A positive amount selects service type 1 with
        // the amount divided by 100, so 600 becomes a pay money of 6. A negative amount sets
        // neither the mode nor the money.
        if (info.getAmount() == 0) {
            payinfo.setServiceType(0);
            payinfo.setAmount(info.getRate());
            payinfo.setSinglePayMode(true);
            payinfo.setMinFee(1);
        } else {
            if (info.getAmount() > 0) {
                payinfo.setServiceType(1);
                payinfo.setPayMoney(info.getAmount() / 100);
            }
        }
        // The order id goes in as the trade number and the game's callback info as custom info, so
        // both are sent with the payment.
        payinfo.setDesc(info.getProductName());
        payinfo.setTradeno(info.getOrderId());
        payinfo.setRoleGrade(info.getRoleLevel());
        payinfo.setRoleId(info.getRoleId());
        payinfo.setRoleName(info.getRoleName());
        payinfo.setServerId(info.getServerId());
        payinfo.setCustomInfo(info.getCallBackInfo());
        UmipaySDKManager.showPayView(activity, payinfo, this.payListener);
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getChannelID() {

        return "umi";
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "4.01";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo config, CommonSdkCallBack sdkCallback,
                     ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallback = sdkCallback;
        this.implCallback = implCallback;
        String[] keys = PhoneInfoUtil.getKeyIdMi(activity);
        // Without the key pair, the init callback gets -1 and the SDK is never initialised.
        // Otherwise the first key is the app id and the second is the secret, with test mode off.
        if (keys == null) {
            sdkCallback.initOnFinish("缺少参数，初始化失败", -1);
            return;
        }
        GameParamInfo gameParams = new GameParamInfo();
        gameParams.setAppId(keys[0]);
        gameParams.setAppSecret(keys[1]);
        gameParams.setTestMode(false);
        UmipaySDKManager.initSDK(activity, gameParams, new UmipayInitListener(this, sdkCallback),
                this.accountListener);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        UmipaySDKManager.showLoginView(activity);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        login(activity, info);
    }

    @Override
    public void setDebug(boolean isdebug) {
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true at once; the exit result arrives later through the exit listener.
        UmipaySDKManager.exitSDK(this.activity, new UmipayExitListener(this));
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return true;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new RoleInfoUploader(this, extendData, activity)).start();
    }
}
