/*
 * Adapts the common SDK interface to the Toutiao game SDK (SsGameApi). init reads the app id and
 * key pair through PhoneInfoUtil and starts the SDK only when all three are non-empty. Login,
 * payment and logout go to SsGameApi with callback objects from this package, which report back
 * through the ImplCallback field callback; that field is set only in init, so init has to run
 * before login or charge. Several methods only store the latest Activity.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ActivityCycle;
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

import com.ss.android.game.sdk.SsGameApi;
import com.ss.android.sdk.pay.PayRequestData;

public class ToutiaoChannel implements ActivityCycle, CommonInterface {
    private Activity activity;
    private CommonSdkCallBack sdkCallBack;
    /**
     * Set in init; the login and pay callbacks report through it.
     */
    ImplCallback callback;
    private String privateKey;
    private String publicKey;
    /**
     * Package-private so ToutiaoLoginCallback can read appId and write userId and sessionId.
     */
    String appId;
    String userId;
    String sessionId;

    public ToutiaoChannel() {
        // Empty strings rather than null until init replaces them.
        appId = "";
        publicKey = "";
        privateKey = "";
    }

    private void logout(final Activity act, final CommonSdkLoginInfo loginInfo) {
        // Once logout succeeds, ToutiaoLogoutCallback calls login again with this same Activity
        // and loginInfo.
        SsGameApi.tryLogout(new ToutiaoLogoutCallback(this, act, loginInfo), true);
    }

    @Override
    public void DoRelease(Activity act) {
        activity = act;
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The order id, product name and amount go straight from chargeInfo; the outcome arrives
        // in ToutiaoPayCallback.
        PayRequestData pay_req_data = new PayRequestData(chargeInfo.getOrderId(), chargeInfo.getProductName(), chargeInfo.getAmount());
        SsGameApi.tryPay(this.activity, pay_req_data, new ToutiaoPayCallback(this));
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
        return "jrtt";
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo instance, not the userId field that
        // ToutiaoLoginCallback fills.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "3.0.6";
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void init(Activity act, CommonSdkInitInfo initInfo, CommonSdkCallBack sdkCallBack, ImplCallback implCallBack) {
        activity = act;
        this.sdkCallBack = sdkCallBack;
        callback = implCallBack;
        appId = PhoneInfoUtil.getAppIdSting(activity);
        publicKey = PhoneInfoUtil.getGamePublicKey(activity);
        privateKey = PhoneInfoUtil.getGamePrivateKey(activity);
        // If any of the three values is empty, the SDK is not initialized and -1 is reported;
        // otherwise 0 is reported after the SsGameApi.init call.
        if (TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(publicKey)
                || TextUtils.isEmpty(privateKey)) {
            this.sdkCallBack.initOnFinish("初始化失败,获取参数失败", -1);
        } else {
            SsGameApi.init(activity, appId, publicKey, privateKey);
            this.sdkCallBack.initOnFinish("初始化成功", 0);

        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The result comes back through ToutiaoLoginCallback.
        SsGameApi.tryLogin(this.activity, 2, new ToutiaoLoginCallback(this));
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forwards every result to the SDK, whatever the requestCode; the activity argument is not
        // used.
        SsGameApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onPause(Activity activity) {
        SsGameApi.onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
        SsGameApi.onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {

    }

    /**
     * Chooses reLogin's path: true means log in directly, false means log out first.
     */
    boolean reloginPending = false;

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        //这里给出 注销，再登陆完成切换的demo
        if (reloginPending) {
            // When pending, login runs at once and the flag is cleared; otherwise logout runs and
            // its callback performs the login.
            login(this.activity, loginInfo);
            reloginPending = false;
        } else {
            logout(this.activity, loginInfo);
        }
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showExitView(Activity activity) {
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {

    }
}
