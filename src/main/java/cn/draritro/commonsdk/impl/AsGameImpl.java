/*
 * Adapts the common SDK interface to ASGameSDK. init stores the activity and both callbacks, reads
 * cpId, gameId and appKey through PhoneInfoUtil, and starts game loading. The package-private
 * fields are shared with the listener classes, which report results back through sdkCallBack and
 * callback. The login listener stores playerId and token, and charge sends both with each payment,
 * so calls must go init, then login, then charge.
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
import cn.draritro.commonsdk.util.Utils;

import com.asyx.jdsdk.ASGameSDK;

/**
 * Asgame实现
 */
public class AsGameImpl implements CommonInterface {

    /**
     * Set in init and read by every listener, so init must run before any SDK call that can fire a
     * listener.
     */
    CommonSdkCallBack sdkCallBack;
    Activity activity;
    ImplCallback callback;

    String cpId = null;
    String gameId = null;
    private String appKey = null;

    /**
     * Filled by AsGameLoginListener on login success and sent unchanged by charge; null until
     * then.
     */
    String playerId;// PlayerId
    String token;// token

    public AsGameImpl() {

    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        // Returns true at once; the player's choice arrives later through AsGameExitListener.
        ASGameSDK.exitGame(activity, new AsGameExitListener(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    @Override
    public void DoRelease(Activity activity) {

    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initParams, CommonSdkCallBack sdkCallBack, ImplCallback callback) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
        this.callback = callback;
        cpId = PhoneInfoUtil.getCPIDByString(this.activity);
        gameId = PhoneInfoUtil.getAppIdSting(this.activity);
        appKey = PhoneInfoUtil.getAppkey(this.activity);

        // Success is reported later by AsGameLoadingListener; only the failure path below reports
        // from here.
        ASGameSDK.loadGame(this.activity, new AsGameLoadingListener(this));

        // TextUtils.isEmpty treats null and an empty string alike, so a missing value and an empty
        // one both report failure -1.
        if (TextUtils.isEmpty(cpId) || TextUtils.isEmpty(gameId) || TextUtils.isEmpty(appKey)) {
            sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo extMap) {
        this.activity = activity;
        ASGameSDK.login(cpId, gameId, appKey, this.activity, new AsGameLoginListener(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo extMap) {
        this.activity = activity;
        // Re-login is a plain login with the new activity; the stored playerId and token stay
        // until the listener overwrites them.
        login(this.activity, extMap);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The amount arrives in fen and Utils.fenToYuan converts it to yuan for the SDK;
        // getCallBackInfo fills two argument slots.
        ASGameSDK.pay(cpId, gameId, appKey, playerId, token,
                Utils.fenToYuan(chargeInfo.getAmount()), chargeInfo.getProductName(),
                PhoneInfoUtil.getAppName(activity),
                chargeInfo.getCallBackInfo(), chargeInfo.getServerName(),
                chargeInfo.getCallBackInfo(), this.activity, new AsGamePayListener(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData mapGameInfoParams) {
    }

    @Override
    public void controlFlow(Activity activity, boolean isNeedLimitFlow) {
        this.activity = activity;
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        // The user id comes from the shared CommonBackLoginInfo singleton, not from playerId.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "2.4.0";
    }

    /**
     * 返回渠道标识
     */
    @Override
    public String getChannelID() {
        return "jdkj";
    }

}
