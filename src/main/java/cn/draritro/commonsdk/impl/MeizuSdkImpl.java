/*
 * Connects the game's common SDK calls to the Meizu game center. init checks the app id and key.
 * If either is missing it reports -1; otherwise it initialises the platform and reports 0 at once,
 * since that init takes no listener. charge stores the order fields on this object, copies the
 * same values into a JSON order, and starts PayTask on a new thread with it. Pay results reach
 * implCallback through MeizuPayListener, which holds the PayTask. The login, logout and exit
 * callbacks are each given this object.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.meizu.gamesdk.online.model.model.MzBuyInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter from CommonInterface onto the Meizu game center. charge fills the order fields and
 * PayTask, on a thread of its own, has the server sign them before the Meizu pay.
 */
public class MeizuSdkImpl implements CommonInterface {
    /**
     * Package-visible and replaced by each entry point, so the helper classes see the latest
     * activity.
     */
    Activity activity;
    ImplCallback implCallback;
    private CommonSdkCallBack callBack;
    /** The order, as PayTask hands it to the Meizu pay; sign and signType come from the server. */
    String sign;
    String signType;
    int buyCount;
    String cpUserInfo;
    String orderAmount;
    String perPrice;
    String productBody;
    String productId;
    String productSubject;
    String productUnit;
    long createTime;
    String appId;
    /** The Meizu user, set on login. */
    String userUid;
    int payType;
    MzBuyInfo buyInfo;

    static CommonSdkCallBack getCallBack(MeizuSdkImpl impl) {
        return impl.callBack;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack sdkCallBack, ImplCallback callback) {
        this.activity = activity;
        callBack = sdkCallBack;
        implCallback = callback;
        appId = PhoneInfoUtil.getAppIdSting(activity);
        String appKey = PhoneInfoUtil.getAppkey(activity);
        // TextUtils.isEmpty is true for both null and "", so a missing meta value also fails init.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
        } else {
            // The platform init takes no listener, so success is reported right after it returns.
            MzGameCenterPlatform.init(activity, appId, appKey);
            callBack.initOnFinish("初始化成功", 0);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        MzGameCenterPlatform.login(activity, new MeizuLoginCallback(this));
    }

    /** Logs the Meizu user out; MeizuLoginListener then logs in again. */
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // MeizuLoginListener gets the activity and login info so it can start the new login after
        // logout.
        MzGameCenterPlatform.logout(activity, new MeizuLoginListener(this, activity, loginInfo));
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // Exactly one item per order, so the unit price and the total are the same text.
        buyCount = 1;
        cpUserInfo = chargeInfo.getCallBackInfo();
        // 金额以分为单位，转换为元
        orderAmount = String.format("%.2f", chargeInfo.getAmount() / 100f);
        // Worked example: 1999 cents gives 19.99f, which "%.2f" formats as "19.99" for both
        // prices.
        perPrice = orderAmount;
        // The description falls back to the product name when des is null or empty.
        productBody = TextUtils.isEmpty(chargeInfo.getDes()) ? chargeInfo.getProductName() : chargeInfo.getDes();
        productId = chargeInfo.getProductId();
        productSubject = chargeInfo.getProductName();
        productUnit = "";
        // Creation time in milliseconds since the epoch, sent with the order.
        createTime = System.currentTimeMillis();
        payType = 0;
        // The JSON repeats the fields above, adding the app id, the game's order id and the Meizu
        // uid, for PayTask to send.
        JSONObject orderJson = new JSONObject();
        try {
            orderJson.put("app_id", appId);
            orderJson.put("cp_order_id", chargeInfo.getOrderId());
            orderJson.put("uid", userUid);
            orderJson.put("product_id", productId);
            orderJson.put("product_subject", productSubject);
            orderJson.put("product_body", productBody);
            orderJson.put("product_unit", productUnit);
            orderJson.put("buy_amount", buyCount);
            orderJson.put("unit_price", perPrice);
            orderJson.put("total_price", orderAmount);
            orderJson.put("create_time", createTime);
            orderJson.put("pay_type", payType);
            orderJson.put("user_info", cpUserInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new thread per charge. The order id is also passed separately from the JSON.
        new Thread(new PayTask(this, orderJson, chargeInfo.getOrderId())).start();
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        return null;
    }

    @Override
    public String getChannelID() {
        return "meizu";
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
        this.activity = activity;
        // The exit result comes back through MeizuExitCallback, and this method returns true at
        // once.
        MzGameCenterPlatform.exitSDK(activity, new MeizuExitCallback(this));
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

    /**
     * No role data is reported on this channel.
     */
    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
    }

    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {
    }

    @Override
    public String getVersionName() {
        return "1.0";
    }

    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo singleton, not userUid.
        return CommonBackLoginInfo.getInstance().userId;
    }
}
