/*
 * Adapts the Huawei game service SDK to the common SDK interface. init only reads the parameter
 * array and orientation and reports success; the service itself starts lazily. The first login
 * call runs GameServiceSDK.init, whose InitEventHandler sets initialized and posts to InitHandler.
 * InitHandler then calls login again to start the real login with LoginEventHandler. Payments
 * build a key-sorted string, sign it with SHA256withRSA and pass the signed parameters to
 * startPay, while sign requests from the event handlers go through signValue.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IRoleDataAnaly;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gb.huawei.Base64Util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HuaweiSdk implements CommonInterface, IRoleDataAnaly {
    ImplCallback callback;
    Activity activity;
    CommonSdkCallBack sdkCallBack;
    Handler handler;
    /**
     * Set only by InitEventHandler after GameServiceSDK.init returns code 0; login uses it to
     * choose between starting the service and logging in.
     */
    boolean initialized;
    String displayName;
    CommonSdkLoginInfo loginInfo;
    /**
     * Filled by LoginEventHandler on a plain successful login; controlFlow touches the float
     * window only once it is non-empty.
     */
    String playerId;
    /**
     * Read in init. Index 1 is sent as userID, index 2 signs payment strings and index 3 signs SDK
     * sign requests, so init must have succeeded before login or charge index into it.
     */
    private String[] huaweiParams;
    String userName = "示例商户";
    String token = null;
    /**
     * Makes checkUpdate run at most once per instance, on the first login after initialization.
     */
    private boolean updateChecked;
    /**
     * 1 for portrait, 2 for landscape as set in init; sent to the pay screen under the
     * screentOrient key.
     */
    private int screenOrientation = 1;

    @Override
    public void DoRelease(Activity activity) {
        GameServiceSDK.destroy(activity);

    }


    public HuaweiSdk() {
        initialized = false;
        // InitHandler is built without a Looper argument, so it binds to the thread constructing
        // this object and init results are handled on that thread.
        this.handler = new InitHandler(this);
    }


    /**
     * Joins entries in ascending key order as key=value pairs, skipping the sign key and null
     * values. For the payment map the order is amount, applicationID, productDesc, productName,
     * requestId, userID, giving amount=6.50&applicationID=... and so on. The & separator depends
     * on a key's sorted position, not on whether anything was appended before it.
     */
    public String buildSignString(Map<String, String> parMap) {
        StringBuffer sb = new StringBuffer();
        List<String> keys = new ArrayList<String>(parMap.keySet());
        Collections.sort(keys);
        for (int index = 0; index < keys.size(); index++) {
            String key = keys.get(index);
            if ("sign".equals(key)) {
                continue; // 排除sign
            }
            String val = parMap.get(key);
            if (val != null) {
                sb.append(((index == 0) ? "" : "&") + key + "=" + val);
            }
        }
        return sb.toString();
    }

    class RsaSigner {
        /**
         * Decodes the base64 key as a PKCS#8 RSA private key, signs the UTF-8 bytes with
         * SHA256withRSA and returns the base64 signature; null input or any exception yields null.
         */
        public String signText(String inputStr, String priKey) {
            String result = null;
            if ((inputStr != null) && (priKey != null)) {
                try {
                    PrivateKey key = KeyFactory.getInstance("RSA")
                            .generatePrivate(
                                    new PKCS8EncodedKeySpec(Base64Util
                                            .decode(priKey)));

                    Signature signature = Signature.getInstance("SHA256WithRSA");
                    signature.initSign(key);
                    signature.update(inputStr.getBytes("utf-8"));

                    result = Base64Util.encode(signature.sign());
                } catch (Exception e) {
                    result = null;
                }
            }
            return result;
        }

        /**
         * Same signing as signText but over raw bytes, and failures propagate as exceptions
         * instead of becoming null.
         */
        public String signBytes(byte[] byteDate, String priKey) throws Exception {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64Util
                            .decode(priKey)));

            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(key);
            signature.update(byteDate);

            return Base64Util.encode(signature.sign());
        }
    }

    /**
     * Example: amount 650 with rate 10 gives integer amount 6, a description of "60" followed by
     * the product name, and money "6.50". Only the six fields in mapPayMsg are signed; userName,
     * serviceCatalog, screentOrient and signType are added afterwards and are not part of the
     * signed string.
     */
    protected void startPay(Activity activity, CommonSdkChargeInfo custominfo) {
        int rate = custominfo.getRate();
        int amount = (custominfo.getAmount() / 100);
        String name = rate * amount + custominfo.getProductName();
        DecimalFormat format = new DecimalFormat("0.00");
        String money = format.format(custominfo.getAmount() / 100.0);
        Map<String, String> mapPayMsg = new HashMap<String, String>();
        mapPayMsg.put("userID", huaweiParams[1]);
        mapPayMsg.put("applicationID", PhoneInfoUtil.getAppId(activity) + "");
        mapPayMsg.put("amount", money);
        mapPayMsg.put("productName", custominfo.getProductName());
        mapPayMsg.put("productDesc", name);
        mapPayMsg.put("requestId", custominfo.getOrderId());
        String orderStr = buildSignString(mapPayMsg);
        RsaSigner signer = new RsaSigner();
        // If signing fails, sign is null and is still put into payParams.
        String sign = signer.signText(orderStr, huaweiParams[2]);
        Map<String, Object> payParams = new HashMap<String, Object>();
        payParams.put("amount", money);
        payParams.put("productName", custominfo.getProductName());
        payParams.put("requestId", custominfo.getOrderId());
        payParams.put("productDesc", name);
        payParams.put("userName", this.userName);
        payParams.put("applicationID", PhoneInfoUtil.getAppId(activity) + "");
        payParams.put("userID", this.huaweiParams[1]);
        payParams.put("sign", sign);
        payParams.put("serviceCatalog", "X6");
        payParams.put("screentOrient", this.screenOrientation);
        payParams.put("signType", "RSA256");
        PayEventHandler handler = new PayEventHandler(this);
        GameServiceSDK.startPay(activity, payParams, handler);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // Stored in the field that InitHandler later passes back to login.
        this.activity = activity;
        startPay(activity, chargeInfo);

    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
        if (TextUtils.isEmpty(this.playerId)) {
            return;
        }
        if (show) {
            GameServiceSDK.showFloatWindow(activity);
        } else {
            GameServiceSDK.hideFloatWindow(activity);
        }

    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public String getChannelID() {
        return "huawei";
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo,
                                Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "7.2.3.300";
    }


    @Override
    public boolean hasExitView() {
        return false;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallBack = callBack;
        this.callback = implCallback;
        // A null result aborts init with code -1 and leaves the field null.
        this.huaweiParams = PhoneInfoUtil.getHuaWeiData(activity);

        if (this.huaweiParams == null) {
            callBack.initOnFinish("初始化失败，参数为空", -1);
            return;
        }
        if (initInfo.isLandScape()) {
            this.screenOrientation = 2;
        } else {
            this.screenOrientation = 1;
        }
        // Success is reported without contacting the Huawei service; that happens on the first
        // login.
        sdkCallBack.initOnFinish("初始化成功", 0);
        Logger.d("init ok");
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // First call starts the service. Once InitEventHandler reports success, InitHandler
        // re-enters this method and the else branch runs.
        if (!this.initialized) {
            GameServiceSDK.init(this.activity, PhoneInfoUtil.getAppId(this.activity) + "", this.huaweiParams[1], this.activity.getPackageName() + ".installnewtype.provider",
                    new InitEventHandler(this));
        } else {
            // The argument is stored only in this branch, so the re-entry from InitHandler passes
            // the field as it stood.
            this.loginInfo = loginInfo;
            Logger.d("login");
            GameServiceSDK.login(activity, new LoginEventHandler(this, activity), 1);

            if (!this.updateChecked) {
                this.updateChecked = true;
                GameServiceSDK.checkUpdate(activity, new UpdateCheckHandler(this));
            }
        }


    }


    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Same path as login, so it also starts the service if it is not yet initialized.
        login(activity, loginInfo);
    }


    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData extendData) {


    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
        // Sends player info on the caller's thread, unlike submitExtendData.
        addPlayerInfo(activity, extendData);
    }


    @Override
    public void setDebug(boolean debug) {

    }


    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        return false;
    }


    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }


    @Override
    public void submitExtendData(Activity activity,
                                 CommonSdkExtendData extendData) {
        // The upload runs on a new thread built around HuaweiPlayerInfoTask.
        Thread thread = new Thread(new HuaweiPlayerInfoTask(this, activity, extendData));
        thread.start();
    }

    void addPlayerInfo(Activity activity,
                               CommonSdkExtendData extendData) {
        // Level, role name and server ID go in under the gameRank, gameRole and gameArea keys.
        HashMap playerInfo = new HashMap();
        playerInfo.put("gameRank", extendData.getRoleLevel());
        playerInfo.put("gameRole", extendData.getRoleName());
        playerInfo.put("gameArea", extendData.getServceId());
        PlayerInfoEventHandler eventHandler = new PlayerInfoEventHandler(this);
        GameServiceSDK.addPlayerInfo(activity, playerInfo, eventHandler);
    }


    /**
     * The session token passed on with a verified login, kept in the token field.
     */
    String getSessionId() {
        return token;
    }

    /**
     * Signs the UTF-8 bytes of text with huaweiParams[3]; any encoding or signing error is printed
     * and null is returned.
     */
    String signValue(String text) {
        String sign = null;
        try {
            byte[] bytes = text.getBytes("UTF-8");
            sign = new RsaSigner().signBytes(bytes, this.huaweiParams[3]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }
}
