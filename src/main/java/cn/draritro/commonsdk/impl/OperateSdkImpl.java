/*
 * Implements CommonInterface on top of OperateCenter. init must run first: it stores the activity
 * and both callbacks and sets up the OperateCenter instance, which login, charge and reLogin use
 * without a null check. The listener classes write back into the package-private fields uid,
 * pendingRelogin and switchData and report through sdkCallback and implCallback. Most calls also
 * refresh the stored activity, which the listeners read to look up the app id.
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
import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;

import org.json.JSONObject;

public class OperateSdkImpl implements CommonInterface {
    /**
     * The activity from the latest call; listeners read it to look up the app id.
     */
    Activity activity;
    ImplCallback implCallback;
    CommonSdkCallBack sdkCallback;
    /**
     * The uid from the latest login or account switch, set by the listeners.
     */
    String uid = null;
    /**
     * Set by OperateInitListener when the account is switched and cleared by controlFlow after it
     * reports the switch.
     */
    boolean pendingRelogin;
    /** The switched account's login data, sent for server verification once the switch is reported. */
    JSONObject switchData;
    OperateCenter operateCenter;

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
        // Still null if init never created it, in which case release does nothing.
        if (operateCenter != null) {
            operateCenter.destroy();
        }
    }

    @Override
    public boolean showExitView(final Activity activity) {
        this.activity = activity;
        if (operateCenter != null) {
            // The outcome reaches sdkCallback through QuitGameListener. The method returns true
            // even when init never ran, and then no dialog is shown and no exit callback fires.
            operateCenter.shouldQuitGame(activity, new QuitGameListener(this));
        }
        return true;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public String getVersionName() {
        return "2.14.0.4";
    }

    @Override
    public String getChannelID() {
        return "4399";
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo, not this class's uid field.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Each call starts a new thread, which prepares its own Looper before it calls setServer.
        new Thread(new SetServerRunnable(this, extendData)).start();

    }


    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;
        // init must have run first, because operateCenter is used here without a null check.
        if (!operateCenter.isLogin()) {
            sdkCallback.chargeOnFinish("请先登录", -1);
        } else {
            // Amounts below 100 are rejected with -1 before any recharge starts.
            if (info.getAmount() >= 100) {
                // 金额由分换算为元
                operateCenter.recharge(activity, info.getAmount() / 100, info.getOrderId(), info.getProductName(), new RechargeListener(this));
            } else {
                sdkCallback.chargeOnFinish("充值金额要大于等于1元", -1);
            }
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo info) {
        this.activity = activity;
        // The result arrives in OperateLoginListener, which reports to implCallback.
        operateCenter.login(activity, new OperateLoginListener(this, activity));
    }


    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo info) {
        if (operateCenter != null) {
            // Logs out first and then switches accounts, with the result going through
            // ReloginListener. switchAccount is called even when operateCenter is null, so init
            // must have run.
            operateCenter.logout();
        }
        this.activity = activity;
        operateCenter.switchAccount(activity, new ReloginListener(this));
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        this.activity = activity;
        // Needs both show and a pending switch. The flag is then cleared, so one
        // switch is reported only once.
        if (show && pendingRelogin) {
            // Code 4 marks the switch, and the login report then carries "1" and the stored
            // switchData rather than freshly built data.
            sdkCallback.ReloginOnFinish("切换账号", 4);
            implCallback.onLoginSuccess(uid, CommonBackLoginInfo.getInstance().userName, switchData, "1", null);
            pendingRelogin = false;

        }
    }

    @Override
    public void init(final Activity activity, CommonSdkInitInfo info, CommonSdkCallBack sdkCallback, ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallback = sdkCallback;
        this.implCallback = implCallback;
        // The app id, in text form, is used as the game key; a missing one reads as 0.
        String appKey = String.valueOf(PhoneInfoUtil.getAppId(activity));
        // A null info and a zero app id both produce the same failure message.
        if (info == null || appKey.equals("0")) {
            sdkCallback.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
        } else {
            boolean portraitScreen = !info.isLandScape();
            boolean debugEnabled = false;
            // 1 为竖屏，0 为横屏
            int orientation = portraitScreen ? 1 : 0;
            operateCenter = OperateCenter.getInstance();
            // Debug mode and excess support both follow debugEnabled, which is fixed at false.
            OperateCenterConfig operateCenterConfig = new OperateCenterConfig.Builder(activity)
                    .setDebugEnabled(debugEnabled).setOrientation(orientation)
                    .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
                    .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT)
                    .setSupportExcess(debugEnabled).setGameKey(appKey).build();
            operateCenter.setConfig(operateCenterConfig);
            // The init result arrives through OperateInitListener, which goes on handling switch
            // and logout events after that.
            operateCenter.init(activity, new OperateInitListener(this, sdkCallback));
        }
    }
}
