/*
 * Bridges HunanTVSDK to the common channel interface. init must run first: it reads the app id and
 * key through PhoneInfoUtil, stores the SDK singleton in sdk and reports success, and every other
 * SDK-backed method dereferences that field. login hands the SDK an HunanTVLoginListener, which
 * calls back into handleLoginSuccess to store account, nickname and uuid. charge later copies
 * those stored values into each PaymentInfo, so a charge before any successful login sends an
 * empty account and nickname and a null user id. Payment results reach the shared ImplCallback
 * through HunanTVPayListener.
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

import com.hunantv.imgo.activity.sdk.HunanTVSDK;
import com.hunantv.imgo.activity.sdk.bean.PaymentInfo;
import com.hunantv.imgo.activity.sdk.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class HunanTVChannel implements CommonInterface {

    /**
     * Uuid from the last successful login; null until handleLoginSuccess runs, and copied into
     * every payment.
     */
    private String userId;
    /**
     * Filled from the login result together with nickname; empty until then.
     */
    private String loginAccount = "";
    private String nickname = "";
    /**
     * Protected so the listeners in this package can report through channel.callback.
     */
    protected ImplCallback callback;
    private Activity activity;
    private CommonSdkCallBack sdkCallBack;

    /**
     * Assigned only in init; methods that call it before init throw NullPointerException.
     */
    private HunanTVSDK sdk;
    /**
     * Read in init and reused both for sdk.init and for every PaymentInfo built in charge.
     */
    private String appId = "";
    private String appKey = "";

    public HunanTVChannel() {
    }

    @Override
    public void DoRelease(Activity activity) {
        // Releases the SDK for this activity; needs init to have assigned sdk.
        sdk.onDestory(activity);

    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        PaymentInfo paymentInfo = new PaymentInfo();
        // The amount goes out unconverted, as String.valueOf of whatever getAmount returns, unlike
        // the LB channel, which converts it to yuan.
        paymentInfo.setMoney(String.valueOf(chargeInfo.getAmount())); // (单位：分)
        paymentInfo.setProductName(chargeInfo.getProductName());
        paymentInfo.setProductId(chargeInfo.getProductId());
        // These three fields come from handleLoginSuccess, so a payment carries the identity of
        // the most recent login.
        paymentInfo.setUserId(userId);
        paymentInfo.setAppId(appId);
        paymentInfo.setAppKey(appKey);
        paymentInfo.setExt(chargeInfo.getCallBackInfo());
        paymentInfo.setZoneName(chargeInfo.getServerName());
        paymentInfo.setZone_id(chargeInfo.getServerId());
        paymentInfo.setLoginAccount(loginAccount);
        paymentInfo.setNickname(nickname);
        // Each charge gets a new listener bound to this channel, and the outcome arrives there
        // asynchronously rather than from this call.
        sdk.pay(activity, paymentInfo, new HunanTVPayListener(this));
    }

    @Override
    public void controlFlow(Activity activity, boolean resume) {
        this.activity = activity;
        // true forwards to the SDK's resume hook and false to its pause hook; there is no third
        // state.
        if (resume)
            sdk.onResume(activity);
        else
            sdk.onPause(activity);
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getChannelID() {
        return "mango";
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {

        // No order id is produced for this channel; callers receive null.
        return null;
    }

    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo singleton rather than the userId field set at
        // login.
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "1.2.0";
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        sdkCallBack = callBack;
        this.callback = implCallback;
        // Both values must be read before sdk.init below, which receives them.
        this.appId = PhoneInfoUtil.getAppIdSting(activity);
        this.appKey = PhoneInfoUtil.getAppkey(activity);
        sdk = HunanTVSDK.getInstance();
        sdk.init(activity, appId, appKey);
        // Success with code 0 is reported as soon as sdk.init returns, without waiting for any SDK
        // result.
        sdkCallBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {

        this.activity = activity;
        sdk.login(activity, new HunanTVLoginListener(this));


    }

    /**
     * Called by HunanTVLoginListener. The fields are stored before the JSON is built, so charge
     * can use them even if the callback is never reached; the uuid is passed as both ids, and the
     * JSON carries uuid and ticket.
     */
    final void handleLoginSuccess(UserInfo info) {
        loginAccount = info.getLoginaccount();
        nickname = info.getNickname();
        userId = info.getUuid();
        JSONObject json = new JSONObject();
        try {
            json.put("uuid", info.getUuid());
            json.put("ticket", info.getTicket());
            callback.onLoginSuccess(userId, userId, json, null, null);

        } catch (JSONException e) {
            // On JSONException onLoginSuccess is skipped, but the stored account, nickname and
            // user id stay updated.
            e.printStackTrace();
        }
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The switch is left to the SDK; nothing is reported to the callbacks from here.
        sdk.switchAccount(activity);

    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // Returns true without any SDK call.
        return true;

    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {


    }
}
