/*
 * Connects the common login and pay calls to Zhangyue's account and pay calls. init stores the
 * activity and callbacks and checks only that the manifest gives an app id. login passes that id
 * as text to AccountProvider with a ZhangyueAccountListener. charge passes the order id, the
 * amount divided by 100 and the product name to ZYPay with a ZhangyuePayListener. Both listeners
 * are built with this instance, so they reach its fields.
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
import com.zhangyue.iReader.account.AccountProvider;
import com.zhangyue.pay.ZYPay;

/**
 * Zhangyue (iReader) channel. The authorization gives an open id and token, which
 * TokenVerifyTask hands to the server; pay failures come back through ZhangyuePayListener.
 */
public class ZhangyueChannel implements CommonInterface {
    Activity activity;
    CommonSdkCallBack callBack;
    ImplCallback implCallback;
    String openUid;

    String getOpenUid() {
        return openUid;
    }

    /**
     * Read from meta-data on each call; 0 when "app_id" is missing or not a whole number, which
     * init takes as failure.
     */
    int getAppId() {
        return PhoneInfoUtil.getAppId(activity);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        // The SDK has no init step of its own; only the app id is needed.
        if (getAppId() == 0) {
            callBack.initOnFinish("初始化失败,获取参数失败", -1);
        } else {
            callBack.initOnFinish("初始化成功", 0);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The app id goes as text, so a missing one is sent as "0".
        AccountProvider.login(activity, getAppId() + "", new ZhangyueAccountListener(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // Only the activity is kept; the pay result is left to ZhangyuePayListener.
        this.activity = activity;
        // 金额由分换算为元
        ZYPay.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount() / 100, chargeInfo.getProductName(),
                new ZhangyuePayListener(this));
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // No order id is made here; the caller gets null.
        return null;
    }

    @Override
    public String getChannelID() {
        return "zhangyue";
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getUserId() {
        // The user id comes from the shared CommonBackLoginInfo instance, not from Zhangyue.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        return false;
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
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void DoRelease(Activity activity) {
    }
}
