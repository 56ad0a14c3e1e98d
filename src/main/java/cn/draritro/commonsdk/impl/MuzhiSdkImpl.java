/*
 * Adapts the Muzhi GameSDK to the CommonInterface used by the game. init stores the activity and
 * both callbacks and registers the login listener with GameSDK. Login, payment and exit results
 * then come back through the small listener classes, which read sdkCallBack and implCallback from
 * this object and write userId and token into it. Most entry points also record the latest
 * activity passed in, which charge and showExitView hand to GameSDK.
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
import cn.draritro.commonsdk.util.Logger;

import zty.sdk.game.GameSDK;

public class MuzhiSdkImpl implements CommonInterface {
    CommonSdkCallBack sdkCallBack;
    private Activity activity;
    protected ImplCallback implCallback;
    String userId;
    String token;

    @Override
    public String getChannelID() {
        return "muzhi";
    }

    @Override
    public String getVersionName() {
        return "3.06.3";
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack sdkCallBack,
                     ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
        this.implCallback = implCallback;
        // GameSDK.Login takes no listener, so login results only arrive through the
        // MuzhiLoginListener registered here, and init has to run before login.
        GameSDK.initSDK(this.activity, new MuzhiLoginListener(this, implCallback), false);
        // Success is reported as soon as initSDK returns, without waiting for any GameSDK event.
        sdkCallBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");
        GameSDK.Login();
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Delegates to login after recording the activity, so a relogin opens the same login flow.
        login(activity, loginInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo sdkChargeInfo) {
        this.activity = activity;

        int roleLevel = 0;
        // A role level that is null or not a number makes parseInt throw, which leaves the level
        // at 0 instead of failing the payment.
        try {
            roleLevel = Integer.parseInt(sdkChargeInfo.getRoleLevel());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        sdkChargeInfo.getRate();

        String productName = sdkChargeInfo.getProductName();
        // TextUtils.isEmpty treats null and an empty string alike, so the description replaces the
        // product name only when it has text.
        if(!TextUtils.isEmpty(sdkChargeInfo.getDes())){
            productName = sdkChargeInfo.getDes();
        }
        String zoneId = sdkChargeInfo.getServerId(); //区ID
        String zoneName = sdkChargeInfo.getServerName();  // 区名
        String roleName = sdkChargeInfo.getRoleName();
        String outOrderId = sdkChargeInfo.getOrderId();  //自己订单号

        // Integer division: an amount of 650 becomes a price of 6, and any remainder under 100 is
        // dropped.
        int price = sdkChargeInfo.getAmount() / 100;

        int chargeFlag = 0;
        GameSDK.startPay(this.activity, zoneId, roleLevel, zoneName, roleName, outOrderId, price, chargeFlag, productName,
                new PaymentListener(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // The exit listener reports code 0 and the quit listener reports code 2 through
        // sdkCallBack.exitViewOnFinish.
        GameSDK.afdfOut(this.activity, new ExitViewListener(this), new ExitQuitViewListener(this), null);
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getUserId() {
        // Reads the shared login info, not the userId field that MuzhiLoginListener fills in.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;
        if (show) {
            GameSDK.onResume();
        } else {
            GameSDK.onPause();
        }
    }
}
