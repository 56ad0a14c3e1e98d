/*
 * Wires the Sogou game platform into the common interface. init first registers the account-switch
 * listener and then starts the platform with the app id and key. Login, re-login, pay and exit
 * each hand the platform a listener built around this instance. switchUserSuccess is the shared
 * path for a logged-in user: it builds the session JSON and reports it through implCallback.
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
import com.sogou.gamecenter.sdk.SogouGamePlatform;
import com.sogou.gamecenter.sdk.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sogou game center channel. Results come back through the Sogou listeners; an account switch made
 * in the SDK's own UI reaches SogouSwitchLogListener.
 */
public class SogouChannel implements CommonInterface {
    /**
     * Both callbacks are set only in init, so every listener created afterwards depends on init
     * having run.
     */
    CommonSdkCallBack callBack;
    ImplCallback implCallback;
    /**
     * Nothing in this class sets it. switchUserSuccess reads it for the id, the name and user_id,
     * so it must be set before that call.
     */
    String userId;

    /**
     * Hands a logged-in Sogou user to the server check; isSwitch marks it as a changed account.
     */
    void switchUserSuccess(UserInfo userInfo, boolean isSwitch) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", userId);
            json.put("session_key", userInfo.getSessionKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fourth argument marks a switch. isSwitch true sends "1", and false sends null.
        implCallback.onLoginSuccess(userId, userId, json, isSwitch ? "1" : null, null);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.callBack = callBack;
        this.implCallback = implCallback;
        // The switch listener is registered before init is called.
        SogouGamePlatform.getInstance().setSwitchUserListener(new SogouSwitchLogListener(this));
        SogouGamePlatform.getInstance().init(activity, PhoneInfoUtil.getAppId(activity), PhoneInfoUtil.getAppkey(activity),
                new SogouInitListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        SogouGamePlatform.getInstance().login(activity, new SogouLoginListener(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Re-login goes through the SDK's switchUser flow with its own listener, rather than
        // calling login again.
        SogouGamePlatform.getInstance().switchUser(activity, new SogouSwitchUserListener(this));
    }

    /**
     * The amount is divided by 100 before the pay call, so 600 becomes 6. The order id goes to the
     * SDK exactly as chargeInfo holds it.
     */
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // 金额由分换算为元
        SogouGamePlatform.getInstance().pay(activity, chargeInfo.getOrderId(), chargeInfo.getProductName(),
                chargeInfo.getAmount() / 100, new SogouPayListener(this));
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Returns null, because charge reads the order id straight from chargeInfo.
        return null;
    }

    @Override
    public String getChannelID() {
        return "sogou";
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        // The exit result is left to SogouExitListener, which also receives the activity.
        SogouGamePlatform.getInstance().exit(new SogouExitListener(this, activity));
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
    public void controlFlow(Activity activity, boolean show) {
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void DoRelease(Activity activity) {
    }
}
