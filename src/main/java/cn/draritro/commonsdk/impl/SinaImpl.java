/*
 * Connects the common SDK interface to the static Weibo game SDK API. init stores the activity and
 * both callbacks, and SinaLoginCallback, SinaPayCallback and SinaExitCallback later read them back
 * from this object. The login callback also writes the user id and name fields and reads the
 * activity. Most entry points store the activity they receive so that those callbacks see the
 * latest one. Init success is reported at once, while login, pay and exit results come through the
 * callback objects.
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

import com.weibo.game.sdk.WeiboGameSDKAPI;

public class SinaImpl implements CommonInterface {
    /**
     * Package-visible so that SinaExitCallback can report exit results on it.
     */
    CommonSdkCallBack sdkCallback;// sdk 回调
    protected ImplCallback callback; // 第三方回调
    Activity activity;

    /**
     * Both are filled in by SinaLoginCallback on a successful login.
     */
    String userId, userName;

    @Override
    public String getVersionName() {
        return "1.0.3_112";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true straight away; the player's choice arrives later through SinaExitCallback.
        WeiboGameSDKAPI.exit(this.activity, new SinaExitCallback(this));
        return true;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo info,
                     CommonSdkCallBack sdkCallback, ImplCallback callback) {
        this.activity = activity;
        this.sdkCallback = sdkCallback;
        this.callback = callback;
        WeiboGameSDKAPI.init(this.activity);
        // Reports success as soon as the SDK's init call returns, without waiting for any result.
        sdkCallback.initOnFinish("初始化成功", 0);
    }

    @Override
    public void controlFlow(Activity activity, boolean falg) {
        this.activity = activity;
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        WeiboGameSDKAPI.login(this.activity, new SinaLoginCallback(this));
    }


    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void submitExtendData(Activity context, CommonSdkExtendData data) {

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public void charge(Activity context, CommonSdkChargeInfo info) {
        this.activity = context;
        // The amount goes to the SDK unchanged, without the division by 100 that the Muzhiwan
        // channel applies. The product name fills two arguments, and the result reaches
        // SinaPayCallback.
        WeiboGameSDKAPI.pay(this.activity, info.getAmount(),
                info.getProductName(), info.getProductName(),
                info.getCallBackInfo(), new SinaPayCallback(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // The current session is ended before a new login callback is registered with the same
        // activity.
        WeiboGameSDKAPI.logout(this.activity);
        login(this.activity, info);
    }

    @Override
    public String getUserId() {
        // Reads the shared login info singleton, not the userId field that SinaLoginCallback sets
        // on this object.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getChannelID() {
        return "sina";
    }
}
