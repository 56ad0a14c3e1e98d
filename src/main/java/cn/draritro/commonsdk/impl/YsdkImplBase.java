/*
 * Connects the common login and pay calls to YSDK. init stores the activity and callbacks and
 * makes taskContext YSDK's user listener. login reads the saved YSDK login, starts a token refresh
 * when it is usable, builds the dialog and starts LoginRetryTask. A successful YSDK login arrives
 * in onLogin, and sendLogin passes it to implCallback; charge gives taskContext to recharge, so
 * the result arrives in onPay and goes to handler as a message. The package's helper classes share
 * this instance's fields across those threads.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.QQLoginDialog;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ / WeChat channel over Tencent YSDK. Login opens QQLoginDialog, shown through handler by
 * LoginRetryTask; with a saved YSDK login the dialog logs in on its own unless the player picks
 * the other platform. YSDK answers login and pay through SdkTaskContext.
 */
public class YsdkImplBase implements CommonInterface {
    Activity activity;
    CommonSdkCallBack callBack;
    ImplCallback implCallback;
    /**
     * onPay posts 9000 or 9001 here; the handler is built with this instance so it can reach these
     * fields.
     */
    Handler handler = new LoginPayHandler(this);
    QQLoginDialog qqLoginDialog;
    /**
     * login sets dialogShown to false and loginDialogShowing to true before LoginRetryTask starts,
     * so each login begins from that state.
     */
    boolean dialogShown;
    boolean loginDialogShowing;
    /**
     * True when the saved login read at the start of login has flag 0; only then is the token
     * refreshed and the dialog given an auto-login callback.
     */
    boolean autoLogin;
    /** The platform of this session's login, "qq" or "wx"; pendingLoginType marks a switch to another. */
    String loginType;
    /**
     * startLogin clears it unless switching, and sendLogin clears it once used, so a set value
     * marks only the next successful login as a changed account.
     */
    String pendingLoginType;
    final SdkTaskContext taskContext = new SdkTaskContext(this);

    /** YSDK's listener for this channel, and the holder the login and token tasks run with. */
    static class SdkTaskContext implements UserListener, PayListener {
        final YsdkImplBase owner;

        SdkTaskContext(YsdkImplBase owner) {
            this.owner = owner;
        }

        @Override
        public void onLogin(UserLoginRet ret) {
            // Flag 0 is success; sendLogin then reads the login back from YSDK's saved record, not
            // from ret. Any other flag reports -1.
            if (ret.flag == 0) {
                owner.sendLogin();
            } else {
                owner.implCallback.onLoginFail(-1);
            }
        }

        @Override
        public void onPay(PayRet ret) {
            owner.handler.sendEmptyMessage(ret.ret == 0 ? 9000 : 9001);
        }
    }

    /** The saved YSDK login's platform, "qq", "wx" or null. */
    static class AutoLoginInfo {
        String loginType;
    }

    QQLoginDialog getLoginDialog() {
        return qqLoginDialog;
    }

    /**
     * Fills a fresh UserLoginRet from YSDK's saved login; login and getAutoLoginInfo test its
     * flag, 0 meaning usable, and sendLogin reads its fields.
     */
    private static UserLoginRet loginRecord() {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.readSavedLogin(ret);
        return ret;
    }

    AutoLoginInfo getAutoLoginInfo() {
        UserLoginRet ret = loginRecord();
        AutoLoginInfo info = new AutoLoginInfo();
        // Any platform other than WX counts as "qq"; with a nonzero flag loginType stays null.
        if (ret.flag == 0) {
            info.loginType = ret.platform == ePlatform.WX ? "wx" : "qq";
        }
        return info;
    }

    void clearTicket() {
        YSDKApi.logout();
    }

    /** 0 is QQ, 1 WeChat; switching means another platform's login was just logged out. */
    void startLogin(int platform, boolean switching) {
        // A plain login drops a pending switch mark, so only a switch keeps it for sendLogin to
        // report.
        if (!switching) {
            pendingLoginType = null;
        }
        YSDKApi.login(platform == 0 ? ePlatform.QQ : ePlatform.WX);
    }

    void updateLoginType(String type) {
        loginType = type;
    }

    /** Hands the saved YSDK login to the server check; after a switch, as a changed account. */
    void sendLogin() {
        // Runs from onLogin after a flag-0 result, so the saved record holds the login just made.
        UserLoginRet ret = loginRecord();
        JSONObject json = new JSONObject();
        try {
            json.put("openid", ret.openId);
            json.put("access_token", ret.accessToken);
            json.put("login_type", ret.platform == ePlatform.WX ? "wx" : "qq");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String isChangeUser = null;
        // The mark is cleared before the report, so the changed account is reported once:
        // ReloginOnFinish with code 4 and isChangeUser "1".
        if (pendingLoginType != null) {
            pendingLoginType = null;
            isChangeUser = "1";
            callBack.ReloginOnFinish("切换账号", 4);
        }
        // The open id fills both id arguments; the JSON carries open id, token and platform for
        // the server check.
        implCallback.onLoginSuccess(ret.openId, ret.openId, json, isChangeUser, null);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        // Registered before any login so that onLogin gets YSDK's results; init then always
        // reports success with code 0.
        YSDKApi.setUserListener(taskContext);
        callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        UserLoginRet saved = loginRecord();
        autoLogin = saved.flag == 0;
        if (autoLogin) {
            // The saved ticket is refreshed with the server before the dialog logs in with it.
            HashMap<String, String> ticket = new HashMap<String, String>();
            ticket.put("openid", saved.openId);
            ticket.put("access_token", saved.accessToken);
            new Thread(new RefreshTokenTask(taskContext, ticket)).start();
        }
        // Only with a saved login does the dialog get AutoLoginCallback, which makes it log in by
        // itself 3000 ms after it shows.
        qqLoginDialog = new QQLoginDialog(activity, new QqLoginClickListener(this, activity),
                new WxLoginClickListener(this, activity), autoLogin ? new AutoLoginCallback(this) : null);
        qqLoginDialog.setOnCancelListener(new LoginCancelListener(this));
        dialogShown = false;
        loginDialogShowing = true;
        new Thread(new LoginRetryTask(taskContext)).start();
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        login(activity, loginInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // taskContext goes to recharge as the pay listener, so the result reaches onPay.
        this.activity = activity;
        // 金额由分换算为元
        YSDKApi.recharge(chargeInfo.getServerId(), chargeInfo.getAmount() / 100 + "", chargeInfo.getOrderId(), taskContext);
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getChannelID() {
        return "ysdk";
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
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        return false;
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
        this.activity = activity;
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void DoRelease(Activity activity) {
    }
}
