/*
 * Adapts the Xiaomi game center platform to the common SDK interface. MiCommplatform.Init is
 * called only from initGamesApi, and only when keys are found; init just stores the activity and
 * callbacks and reports whether keys exist. Login, pay and exit go to the platform with listener
 * objects that hold this object. Those listeners write results back into its fields and post
 * message codes to the shared handler, which then reports to implCallback or sdkCallBack. Several
 * entry points overwrite the activity field, and charge reads it back for the pay call.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.Toast;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.IWelcome;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

public class XiaomiCommonSdk implements CommonInterface, IApplication, IWelcome {

    private Activity activity;
    /**
     * Set in init. The exit listener and the message handler report exit and logout through it, so
     * init must run before those results arrive.
     */
    CommonSdkCallBack sdkCallBack;
    /**
     * Set in init. Login and pay results reach it, either straight from a listener or through the
     * handler.
     */
    protected ImplCallback implCallback;
    private OnLoginProcessListener loginListener;
    private OnPayProcessListener payListener;
    /**
     * Written by the login listener on code 0 and read by the handler when it handles message
     * 10000.
     */
    MiAccountInfo accountInfo;
    /**
     * Created in initGamesApi. The handler reads its app id into the login JSON, so initGamesApi
     * must have run before a successful login is handled.
     */
    MiAppInfo appInfo;
    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that builds this
     * object, so listener results are reported on that thread.
     */
    Handler handler;

    /**
     * Each listener keeps a reference to this object so it can write results back and reach the
     * handler.
     */
    public XiaomiCommonSdk() {
        loginListener = new XiaomiLoginListener(this);
        payListener = new XiaomiPayListener(this);
        handler = new XiaomiMessageHandler(this);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        // The method returns true whether or not the page can open; when it cannot, the user sees
        // only a short toast.
        if (MiCommplatform.getInstance().canOpenEntrancePage()) {
            Intent intent = new Intent();
            intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "入口不可用,请升级小米游戏安全插件到最新版本", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public String getVersionName() {
        return "1.4.1";
    }

    @Override
    public String getChannelID() {
        return "mi";
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack commonSdkCallBack, ImplCallback implCallback) {
        this.activity = activity;
        sdkCallBack = commonSdkCallBack;
        this.implCallback = implCallback;
        // Reports at once. The platform itself is initialised separately in initGamesApi, which
        // needs the keys.
        if (PhoneInfoUtil.getKeyIdMi(activity) == null) {
            commonSdkCallBack.initOnFinish("初始化失败", -1);
        } else {
            commonSdkCallBack.initOnFinish("初始化成功", 0);
        }
    }

    @Override
    public void initGamesApi(Application application) {
        appInfo = new MiAppInfo();
        // keyid[0] is used as the app id and keyid[1] as the app key. Null skips
        // MiCommplatform.Init; init reports the failure.
        String[] keyid = PhoneInfoUtil.getKeyIdMi(application);
        if (keyid != null) {
            appInfo.setAppId(keyid[0]);
            appInfo.setAppKey(keyid[1]);
            MiCommplatform.Init(application, appInfo);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        Logger.d("登陆");
        // Nothing is returned here. The result arrives in XiaomiLoginListener, which posts to the
        // handler or fails the login directly.
        MiCommplatform.getInstance().miLogin(activity, loginListener);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Goes through login, so a relogin uses the same listener and reports through the same
        // callbacks.
        this.login(activity, commonSdkLoginInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        MiBuyInfoOnline payInfo = new MiBuyInfoOnline();
        // 设置订单号
        payInfo.setCpOrderId(chargeInfo.getOrderId());

        // TextUtils.isEmpty covers both null and "", and either one leaves cpUserInfo unset.
        if (!TextUtils.isEmpty(chargeInfo.getCallBackInfo())) {
            // 自定义订单信息
            payInfo.setCpUserInfo(chargeInfo.getCallBackInfo());
        }

        // 设置支付金额，单位：米币
        payInfo.setMiBi(chargeInfo.getAmount() / 100);
        // The amount was divided by 100 above, so 600 gives 6 米币. On RemoteException the trace is
        // printed and the pay fails with -2.
        try {
            // Every outcome other than a RemoteException comes back later through
            // XiaomiPayListener and the handler.
            MiCommplatform.getInstance().miUniPayOnline(this.activity, payInfo, buildChargeBundle(chargeInfo), payListener);
        } catch (RemoteException e) {
            e.printStackTrace();
            implCallback.onPayFinish(-2);
        }
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {

    }

    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo singleton, not the Xiaomi account stored by the
        // login listener.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        // Returns false for every call and only records the activity.
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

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
        // A new XiaomiExitListener is made for each call and reports through sdkCallBack. The
        // method returns true at once, without waiting for the player's choice.
        MiCommplatform.getInstance().miAppExit(activity, new XiaomiExitListener(this));
        return true;
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // No order id is produced for this channel, so callers get null.
        return null;

    }

    @Override
    public void controlFlow(Activity activity, boolean show) {

    }

    /**
     * Copies balance, VIP level, role level, guild, role and server details from the charge info
     * into string extras for miUniPayOnline. Each getter's value is stored as it is given.
     */
    protected Bundle buildChargeBundle(CommonSdkChargeInfo chargeInfo) {
        Bundle mAdditionalItem = new Bundle();
        // 设置业务扩展字段
        mAdditionalItem.putString("balance",
                chargeInfo.getLastMoney());
        mAdditionalItem.putString("vip",
                chargeInfo.getVipLevel());
        mAdditionalItem.putString("lv",
                chargeInfo.getRoleLevel());
        mAdditionalItem.putString("partyName",
                chargeInfo.getSociaty());
        mAdditionalItem.putString("roleName",
                chargeInfo.getRoleName());
        mAdditionalItem.putString("roleId",
                chargeInfo.getRoleId());
        mAdditionalItem.putString("serverName",
                chargeInfo.getServerName());

        return mAdditionalItem;
    }

    /**
     * Shared failure path for the login listener and the handler, reporting -1.
     */
    void notifyLoginFail() {
        this.implCallback.onLoginFail(-1);
    }

    @Override
    public void initPluginInAppcation(Application application, Context context) {
    }

    @Override
    public void initWelcomeActivity(final Activity activity, final KKKCallback callback) {

        // The reward listener calls callback.onSuccess on both error and success, so the welcome
        // step goes on whatever checkBonus reports.
        MiCommplatform.getInstance().checkBonus(activity, new XiaomiRewardListener(this, callback));


    }

}
