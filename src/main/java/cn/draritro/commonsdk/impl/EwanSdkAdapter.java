/*
 * Connects the game's common SDK calls to the Ewan SuperPlatform singleton. init stores the
 * activity and callbacks, starts the SDK init with SuperInitCallback, and registers
 * EwanLoginListener. That listener stores openId and username, then calls loginWithToken for both
 * logins and account switches. login and reLogin only start the SDK flows, and their results come
 * through that listener. Pay results go to EwanPayListener and exit goes to EwanLogoutListener,
 * each built with this adapter.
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

import cn.ewan.supersdk.open.SuperPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter from CommonInterface onto the Ewan super SDK. The login listener is set once in init,
 * because it also gets the account switches the SDK starts itself.
 */
public class EwanSdkAdapter implements CommonInterface {
    /**
     * Receives the login success from loginWithToken and the pay results from EwanPayListener.
     */
    ImplCallback callback;
    /**
     * Game-facing callback, used by the listeners for init, switch and exit reports.
     */
    CommonSdkCallBack sdkCallBack;
    /** Set by EwanLoginListener from the SDK's login. */
    String openId;
    /**
     * Set together with openId, and sent in both the user name argument and ext.
     */
    String username;
    /**
     * The latest activity passed in. loginWithToken reads the app id with it, and
     * EwanLogoutListener exits with it.
     */
    private Activity activity;

    static CommonSdkCallBack getSdkCallBack(EwanSdkAdapter adapter) {
        return adapter.sdkCallBack;
    }

    static Activity getActivity(EwanSdkAdapter adapter) {
        return adapter.activity;
    }

    /** Hands the SDK's login to the game: isSwitch marks a change of account. */
    void loginWithToken(String token, boolean isSwitch) {
        // openId and username are read here, so the listener must set them before calling. ext
        // gathers them with the token and the app id.
        JSONObject ext = new JSONObject();
        try {
            ext.put("openid", openId);
            ext.put("username", username);
            ext.put("token", token);
            ext.put("app_id", PhoneInfoUtil.getAppIdSting(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The fourth argument is "1" for a switch and null otherwise; onSwitchAccountSuccess
        // passes true and so sends "1".
        callback.onLoginSuccess(openId, username, ext, isSwitch ? "1" : null, null);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        sdkCallBack = callBack;
        callback = implCallback;
        // SuperInitCallback reports the result.
        SuperPlatform.getInstance().init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity),
                new SuperInitCallback(this));
        // Registered right after the init call. Later login and switch results, including switches
        // the SDK starts itself, all arrive here.
        SuperPlatform.getInstance().setLoginListener(new EwanLoginListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        SuperPlatform.getInstance().login(activity);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The switch result arrives through the login listener registered in init, not through a
        // listener passed here.
        SuperPlatform.getInstance().switchAccount(activity);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // The amount comes first, as cents divided by 100f, so 500 goes as 5.0. The product name
        // and then the order id follow.
        this.activity = activity;
        // 金额以分为单位，转换为元
        SuperPlatform.getInstance().pay(activity, chargeInfo.getAmount() / 100f, chargeInfo.getProductName(),
                chargeInfo.getOrderId(), new EwanPayListener(this));
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getChannelID() {
        return "ewan";
    }

    @Override
    public void DoRelease(Activity activity) {
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    /** The SDK's exit flow; leaving comes back through EwanLogoutListener. */
    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // The SDK's logout call serves as the exit flow.
        SuperPlatform.getInstance().logout(activity, new EwanLogoutListener(this));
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

    /**
     * No role data is reported on this channel.
     */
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
        // Reads the shared CommonBackLoginInfo singleton, not openId.
        return CommonBackLoginInfo.getInstance().userId;
    }
}
