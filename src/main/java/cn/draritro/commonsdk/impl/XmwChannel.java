/*
 * Connects the XMW SDK to the common interface. init, login, charge, showExitView and controlFlow
 * all store the activity they receive in context, so it always holds the most recent one. Login
 * and pay hand the SDK dispatch callbacks built around this instance. Orders come from the game's
 * server with no extra data. Re-login logs out first.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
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
import com.xmwsdk.control.XmwMatrix;

/**
 * XMW channel. Login hands the XMW authorization code to the server; the access token the server
 * answers with reaches AccessTokenHandler (handler) and goes back to XMW. Its own exit dialog is
 * ExitConfirmDialog.
 */
public class XmwChannel implements CommonInterface {
    /**
     * This field is overwritten by each of the entry points named above. All other methods leave
     * it unchanged.
     */
    Context context;
    String appId;
    String accessToken;
    CommonSdkCallBack callBack;
    ImplCallback implCallback;
    /**
     * Created together with the object, before init runs, and bound to this instance.
     */
    Handler handler = new AccessTokenHandler(this);

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.context = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        appId = PhoneInfoUtil.getAppIdSting(activity);
        // isEmpty is checked first, so xmw_init is never called with an empty id. A false return
        // from xmw_init also reports -1.
        if (!TextUtils.isEmpty(appId) && XmwMatrix.xmw_init(activity, appId)) {
            callBack.initOnFinish("初始化成功", 0);
        } else {
            callBack.initOnFinish("初始化失败,获取参数失败", -1);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.context = activity;
        XmwMatrix.xmw_login(activity, new LoginDispatchCallback(this));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Logs out of XMW before starting a fresh login, where Nearme and vivo just repeat login.
        XmwMatrix.xmw_logout(activity);
        login(activity, loginInfo);
    }

    /**
     * The amount is divided by 100, so 600 becomes 6. The order id from chargeInfo is passed
     * exactly as it is.
     */
    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.context = activity;
        // 金额由分换算为元
        XmwMatrix.xmw_pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount() / 100,
                chargeInfo.getProductName(), new PayDispatchCallback(this));
    }

    /** OrderTask asks this channel for its order; it comes from the server. */
    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // No channel data is added, so the order request carries null as its extra JSON.
        return implCallback.getOrderId(null, chargeInfo);
    }

    @Override
    public String getChannelID() {
        return "xmw";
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
        this.context = activity;
        // Returns true once the dialog is shown. The exit choice is handled by ExitConfirmDialog.
        new ExitConfirmDialog(this, activity).show();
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
        // The show flag is not read. Only the activity is kept.
        this.context = activity;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void DoRelease(Activity activity) {
    }
}
