/*
 * Connects the common SDK interface to QQ login and Unipay payment, sharing package-visible fields
 * with three helper classes. init must succeed first, because it creates the Tencent instance and
 * configures the Unipay API with PayCallBackStub as its result callback. login fills userInfo
 * through QqLoginListener. getOderId then builds the order request from those tokens and records
 * rate and needOpen, which charge uses to choose between KkkSdkBridge and saveGameCoins. Unipay
 * results come back through PayCallBackStub and payHandler.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.tauth.Tencent;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for CommonInterface over QQ login (Tencent) and Unipay payment. Charges go to Unipay, or
 * to KkkSdkBridge when the order server chooses "3k".
 */
public class QqSdkImpl implements CommonInterface {

    private CommonSdkInitInfo initInfo;
    private Tencent tencent;
    ImplCallback callback;
    QQuserInfo userInfo;
    private String loginScope = "all";
    Activity activity;
    private UnipayPlugAPI unipayApi = null;
    /**
     * Environment label sent in the order and result JSON; init and setDebug set it to "test" in
     * debug and "online" otherwise.
     */
    String env = "online";
    int rate; // 兑换比例
    private CommonSdkCallBack sdkCallBack;
    /**
     * Order of the latest charge, echoed as order_id in the payment result.
     */
    String orderId;
    /**
     * True when the last getOderId chose the "3k" route; charge then hands payment to
     * KkkSdkBridge.
     */
    Boolean needOpen = false;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that constructs
     * this object, so payment outcomes posted from PayCallBackStub run there.
     */
    Handler payHandler = new PayResultHandler(this);
    IUnipayServiceCallBack.Stub payCallBack = new PayCallBackStub(this);


    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack sdkCallBack, ImplCallback callback) {
        this.activity = activity;
        this.sdkCallBack = sdkCallBack;
        this.initInfo = initInfo;
        this.callback = callback;

        String appid = PhoneInfoUtil.getAppIdTX(activity);
        // Without an app id nothing is created, so tencent and unipayApi stay null and init
        // reports -1.
        if (TextUtils.isEmpty(appid)) {
            sdkCallBack.initOnFinish("初始化失败", -1);
        } else {
            Logger.d(appid);
            tencent = Tencent.createInstance(appid, activity.getApplicationContext());
            // Reuses an API that controlFlow may have created before init.
            if (unipayApi == null) {
                unipayApi = new UnipayPlugAPI(activity);
            }
            unipayApi.setNumVisible(true);// 设置是否显示支付成功的数额

            // 设置支付回调接口
            unipayApi.setCallBack(payCallBack);
            unipayApi.bindUnipayService();

            unipayApi.setOfferId(appid);
            // Either the init flag or the debug setting read by PhoneInfoUtil selects the test
            // environment.
            if (initInfo.isDebug() || PhoneInfoUtil.isDebug(this.activity)) {
                env = "test";
                unipayApi.setEnv("test");
                unipayApi.setLogEnable(true);

            } else {
                env = "online";
                unipayApi.setEnv("release");
                unipayApi.setLogEnable(false);

            }

            // QqLoginListener fills this after login. getOderId, saveGameCoins and PayCallBackStub
            // read it.
            userInfo = new QQuserInfo();

            // KkkSdkBridge is initialised only when PhoneInfoUtil reports the extra parameters;
            // the same check makes getChannelID return yyb3k.
            if (PhoneInfoUtil.getHasParms(this.activity)) {
                initPlugin();
            }
            sdkCallBack.initOnFinish("初始化成功", 0);
        }

    }

    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {

        this.activity = activity;
        // A fresh listener for each login; it writes into the shared userInfo created in init.
        tencent.login(activity, loginScope, new QqLoginListener(this));

    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        orderId = chargeInfo.getOrderId();
        // needOpen comes from the most recent getOderId, so that call must come before charge; the
        // bridge is used only if the extra parameters are still present.
        if (needOpen && PhoneInfoUtil.getHasParms(activity)) {
            KkkSdkBridge.pay(activity, chargeInfo);
            return;
        }
        saveGameCoins(activity, chargeInfo);

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        tencent.logout(activity);
        login(activity, loginInfo);
    }

    @Override
    public void DoRelease(Activity activity) {

    }

    @Override
    public String getVersionName() {
        return "2.4.1";
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {

    }

    @Override
    public String getChannelID() {
        // The result depends on the current activity, and it decides in getOderId whether the
        // payment route is queried.
        if (PhoneInfoUtil.getHasParms(this.activity)) {
            return "yyb3k";
        } else {
            return "qq";
        }
    }

    private void initPlugin() {
        if (PhoneInfoUtil.getHasParms(activity)) {
            KkkSdkBridge.init(activity, initInfo);
        }
    }

    void notifyLoginFail(int code) {
        callback.onLoginFail(code);
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Stored for PayCallBackStub, which divides the reported saveNum by it.
        rate = chargeInfo.getRate();
        JSONObject json = new JSONObject();
        try {
            // Uses PhoneInfoUtil.getAppId, whereas init and the result JSON use getAppIdTX.
            json.put("appid", PhoneInfoUtil.getAppId(this.activity) + "");
            json.put("openkey", userInfo.accessToken);
            json.put("openid", userInfo.openid);
            json.put("pf", userInfo.pf);
            json.put("type", env);
            // Whole hundreds of the amount times the rate, as a string: amount 650 with rate 10
            // gives 6 * 10 = 60, and amounts below 100 give 0.
            json.put("saveNum", (chargeInfo.getAmount() / 100) * chargeInfo.getRate() + "");
            json.put("zoneid", PhoneInfoUtil.getServiceID(this.activity) + "");
            json.put("login_type", "qq");
            // Only the yyb3k channel asks the host which income route to use; the qq channel sends
            // pfkey and leaves needOpen unchanged.
            if (getChannelID().equals("yyb3k")) {
                // Reset first so that a failed query or an unparsable reply leaves the Unipay
                // route.
                needOpen = false;
                json.put("income_way", getChannelID());
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("user_id", CommonBackLoginInfo.getInstance().userId);
                param.put("amount", chargeInfo.getAmount() + "");
                ResultInfo resultInfo = callback.getPayMethod(getChannelID(), param);
                // On a null or nonzero result, the Unipay route: income_way stays the channel ID,
                // with pfkey.
                if (resultInfo != null && resultInfo.code == 0) {
                    // If the reply is not JSON or lacks income_way, needOpen stays false and the
                    // branch below adds pfkey.
                    try {
                        Logger.d("payway:" + resultInfo.data);
                        JSONObject jsonObject = new JSONObject(resultInfo.data);
                        String incomeWay = jsonObject.getString("income_way");
                        if (incomeWay.equals("3k")) {
                            needOpen = true;
                        } else {
                            needOpen = false;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The "3k" route omits pfkey; the Unipay route keeps income_way as the channel
                    // ID and adds pfkey.
                    if (needOpen) {
                        json.put("income_way", "3k");
                    } else {
                        json.put("income_way", getChannelID());
                        json.put("pfkey", userInfo.pkey);
                    }
                } else {
                    json.put("pfkey", userInfo.pkey);
                }
            } else {

                json.put("pfkey", userInfo.pkey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The host turns this JSON into the order; a JSONException above sends only the fields
        // added before it.
        return callback.getOrderId(json, chargeInfo);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {
        // Needs unipayApi, so it must follow a successful init or controlFlow.
        if (isDebug) {
            unipayApi.setEnv("test");
            unipayApi.setLogEnable(true);
            env = "test";

        } else {
            env = "online";
            unipayApi.setEnv("release");
            unipayApi.setLogEnable(false);
        }
    }

    @Override
    public void controlFlow(Activity activity, boolean isOpen) {
        // An API created here has no callback, offer id or environment until init configures it.
        if (unipayApi == null) {
            unipayApi = new UnipayPlugAPI(activity);
        }
        if (isOpen) {
            unipayApi.bindUnipayService();
        } else {
            unipayApi.unbindUnipayService();
        }
    }

    protected void saveGameCoins(Activity activity, CommonSdkChargeInfo chargeInfo) {
        Resources resources = activity.getResources();
        Bitmap appicon;
        // Looks up a drawable named pay_icon in the app's own package and passes it to Unipay as
        // PNG bytes at quality 100.
        int resId = resources.getIdentifier("pay_icon", "drawable",
                activity.getPackageName());
        appicon = BitmapFactory.decodeResource(resources, resId);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        appicon.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appiconBuff = baos.toByteArray();

        try {
            // Amounts of 100 or more send a fixed number, amount / 10, so 650 gives "65"; smaller
            // amounts use the call without a number.
            if (chargeInfo.getAmount() / 100 >= 1) {
                unipayApi.SaveGameCoinsWithNum(userInfo.uid,
                        userInfo.payToken, "openid", "kp_actoken",
                        PhoneInfoUtil.getSerVerId(activity),
                        userInfo.pf, userInfo.pkey,
                        "common", "" + chargeInfo.getAmount() / 10, false,
                        appiconBuff);
            } else {
                unipayApi.SaveGameCoinsWithoutNum(userInfo.uid,
                        userInfo.payToken, "openid", "kp_actoken",
                        PhoneInfoUtil.getSerVerId(activity),
                        userInfo.pf, userInfo.pkey,
                        "common", appiconBuff);

            }
        } catch (RemoteException e) {
            e.printStackTrace();
            callback.onPayFinish(-2);
        }

    }



}
