/*
 * Adapts the YTSDKManager login, payment and float-view calls to the CommonInterface contract.
 * init must run first: it stores the activity and both callbacks, obtains the manager and sets the
 * screen orientation, and later SDK calls use that manager. login hands over a LoginListenerImpl,
 * which writes the username back here and reports through the stored ImplCallback. charge passes a
 * PaymentResultListener in the same way. Several other methods only record the activity and return
 * fixed values.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Context;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Utils;

import com.game.sdk.YTSDKManager;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;

public class YuewanImpl implements CommonInterface {
    /**
     * Null until init runs, yet login, charge, controlFlow and DoRelease all dereference it.
     */
    public YTSDKManager sdkManager;
    /**
     * Package-visible so LoginListenerImpl can store the name from a successful login.
     */
    String username;
    ImplCallback callback;
    private Activity activity;
    private CommonSdkCallBack sdkCallBack;

    @Override
    public void init(final Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        sdkCallBack = callBack;
        callback = implCallback;
        sdkManager = YTSDKManager.getInstance(activity);
        // 设置游戏横竖屏
        // 1竖屏，2横屏
        if (commonSdkInitInfo.isLandScape()) {
            sdkManager.setIsPortrait((byte) 2);
        } else {
            sdkManager.setIsPortrait((byte) 1);
        }
        // Reports completion with code 0 right away, since nothing in this method signals a
        // failure.
        sdkCallBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Results come back through this listener rather than as a return value, and a fresh
        // listener is made on each call.
        sdkManager.showLogin(this.activity, true, new LoginListenerImpl(this));

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        // Re-login just repeats a normal login, and login sets the activity again itself.
        login(activity, commonSdkLoginInfo);
    }


    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean hasExitView() {
        return false;
    }



    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        chargeInfo.getProductName();
        // The description text is built from the whole charge info by Utils.getDes before the pay
        // view is opened.
        String desc = Utils.getDes(chargeInfo);
        // 金额以分为单位，转换为元
        sdkManager.showPay(this.activity,
                chargeInfo.getRoleId(),
                Utils.fenToYuan(chargeInfo.getAmount()),
                chargeInfo.getServerId(),
                chargeInfo.getProductName(),
                desc, chargeInfo.getCallBackInfo(),
                new PaymentResultListener(this));

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo sdkChargeInfo, Activity activity) {
        return null;
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {
        this.activity = activity;
        if (isShow) {
            // 显示悦玩sdk悬浮框
            sdkManager.showFloatView();
        } else {
            sdkManager.removeFloatView();
        }

    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
        // The sdkManager field is not cleared, so any later calls still go to this same instance.
        sdkManager.recycle();
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {

    }

    @Override
    public String getChannelID() {
        return "yuewan";
    }

    @Override
    public String getVersionName() {
        return "2.8";
    }

    @Override
    public String getUserId() {
        // Reads the shared login-info singleton rather than username, so it reflects whatever that
        // singleton last received.
        return CommonBackLoginInfo.getInstance().userId;
    }
}
