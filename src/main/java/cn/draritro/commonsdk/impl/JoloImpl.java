/*
 * Adapts the common SDK interface to JoloSDK. The constructor creates the account and pay
 * listeners, and init registers them after checking the app id. Those listeners report login and
 * payment results through the package-private callback field and store the logged-in user in
 * userInfo. charge builds an Order from the charge info and userInfo, signs its JSON with the app
 * key and starts payment, so it depends on an earlier successful login.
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
import cn.draritro.commonsdk.entry.JoloUserInfo;
import cn.draritro.commonsdk.entry.Order;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.RsaSign;
import cn.draritro.commonsdk.util.Utils;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;
import com.jolo.sdk.JoloSDK;

/**
 * Jolo SDK实现
 */
public class JoloImpl implements CommonInterface {

    int status = 0;
    ImplCallback callback;
    /**
     * Set by JoloAccountListener on each OK account result and cleared by reLogin; charge reads
     * the session and user id from it.
     */
    public JoloUserInfo userInfo;
    private Activity activity;
    private CommonSdkCallBack sdkCallBack;

    private Jolo.onAccountResult accountListener;
    private JoloPay.onPayResult payListener;

    public JoloImpl() {
        // The listeners are created once here so init can register the same instances.
        accountListener = new JoloAccountListener(this);
        payListener = new JoloPayListener(this);
    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    @Override
    public void DoRelease(Activity activiy) {
        // 释放SDK
        JoloSDK.releaseJoloSDK();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo mapInitParams, CommonSdkCallBack sdkCallBack, ImplCallback callback) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
        this.callback = callback;

        String type = PhoneInfoUtil.getAppIdSting(activity);
        // An empty or missing app id reports failure -1 without calling the SDK; otherwise init
        // reports success at once, without waiting for any SDK result.
        if (TextUtils.isEmpty(type)) {
            this.sdkCallBack.initOnFinish("初始化失败", -1);
        } else {
            // 1．初始化
            JoloSDK.initJoloSDK(this.activity, PhoneInfoUtil.getAppIdSting(activity));
            // 2.游戏注册监听
            JoloSDK.initCallBack(accountListener, payListener);

            this.sdkCallBack.initOnFinish("初始化成功", 0);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo extMap) {
        this.activity = activity;
        // 帐号注销
        JoloSDK.logoff(activity);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo extMap) {
        this.activity = activity;
        // Clearing userInfo means a charge made before the next account result has no session to
        // read.
        userInfo = null;
        JoloSDK.logoff(this.activity);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo mapChargeParams) {
        this.activity = activity;
        /******* 自动补全参数 ****/
        double money = Utils.div(mapChargeParams.getAmount(), 100);// 分换成元
        // Worked example: amount 600 fen gives money 6.0, rate 10 gives intMoney 60, and product
        // name Gold makes inGot "60Gold". inGot is used as the description only when getDes is
        // empty.
        int intMoney = (int) Utils.mul(money, mapChargeParams.getRate());
        String inGot = intMoney + "" + mapChargeParams.getProductName();

        Order order = new Order();
        order.setGameCode(PhoneInfoUtil.getAppIdSting(activity)); // 游戏标识
        order.setGameName(PhoneInfoUtil.getAppName(activity));
        order.setGameOrderid(mapChargeParams.getOrderId()); // 订单号
        order.setNotifyUrl("http://sdk.example/?channel=jolo&ac=notify");  // 通知地址
        // The amount is sent in fen, unlike money above.
        order.setAmount(mapChargeParams.getAmount() + ""); // 充值金额，单位为分
        if (TextUtils.isEmpty(mapChargeParams.getDes())) {
            order.setProductDes(inGot);
        } else {
            order.setProductDes(mapChargeParams.getDes());
        }
        order.setProductName(mapChargeParams.getProductName());
        // Float formatting adds a decimal part, so 600 gives the product id "No600.0".
        order.setProductID("No" + Float.valueOf(mapChargeParams.getAmount() + ""));
        // Needs userInfo from an earlier account result; it is null before login and after
        // reLogin.
        order.setSession(userInfo.getSession()); // 账号登录返回的session值
        order.setUsercode(userInfo.getUserId()); // 当前登录用户ID

        String orderData = order.toJsonOrder();
        Logger.d("order..****" + orderData);
        String sign_data = PhoneInfoUtil.getAppkey(activity);
        // RsaSign signs the exact JSON string with the app key value, and startPay receives that
        // same string, so the order must not change after signing.
        String sign = RsaSign.sign(orderData, sign_data);

        JoloSDK.startPay(activity, orderData, sign);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData mapGameInfoParams) {

    }

    @Override
    public void controlFlow(Activity activity, boolean isNeedLimitFlow) {

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo mapChargeParams, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "6.12.0002";
    }

    /**
     * 返回渠道标识
     */
    @Override
    public String getChannelID() {
        return "jolo";
    }

    /**
     * Called by JoloAccountListener for a non-OK result or a null Intent; it always reports -1.
     */
    void notifyLoginFailed() {
        callback.onLoginFail(-1);
    }

}
