/*
 * Adapts the Baidu CPS SDK to the common channel interface. init stores the activity and starts
 * BaiduCpsInitTask, which sets up the SDK and the broadcast receiver off the main thread. login
 * shows the login view, and the login callback stores userId and sends the login tag. getOderId
 * asks implCallback for an order id and records a create-order tag. A later pay broadcast sends
 * the pay-success tag with the same stored orderInfo, so a create must come before its pay report.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IDataShare;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.LoginCallBack;

import com.baidu.fy.cps.AccountInfo;
import com.baidu.fy.cps.BDCpsSDK;
import com.baidu.fy.cps.BDCpsSettings;
import com.baidu.fy.cps.ICallback;
import com.baidu.fy.cps.OrderInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度 CPS 联运
 */
public class BaiduCpsSdk extends ThreeKChannel implements IDataShare {

    /**
     * 初始化是否完成
     */
    boolean ready;

    /**
     * Registered by BaiduCpsInitTask for the user-change and pay actions; each action is handled
     * once and then returns.
     */
    class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals("cn.draritro.change.user")) {
                Logger.d("baidu.cps.ChangeUserRevice");
                callBack.ReloginOnFinish("切换成功", 0);
                return;
            }

            action = intent.getAction();
            if (action.equals("cn.draritro.sdk.pay.action")) {
                Logger.d("baidu.cps.PayRevice");
                /**
                 * 0: 支付成功，非0: 支付失败。
                 * */
                int result = intent.getIntExtra("result", -1);
                if (callBack != null) {
                    if (result == 0) {
                        callBack.chargeOnFinish("充值完成", 0);
                        // The pay-success tag reuses the orderInfo from the last createOrder, so
                        // it matches the order that was created.
                        reportPaySuccess(cpsActivity);
                    } else {
                        callBack.chargeOnFinish("充值未完成", -1);
                    }
                }
                return;
            }

        }
    }

    /**
     * Null until BaiduCpsInitTask registers it, which happens at least two seconds after init.
     */
    ActionReceiver receiver;

    /**
     * 当前 Activity
     */
    Activity cpsActivity;

    /**
     * 登录回调
     */
    private LoginCallBack cpsLoginCallBack = new BaiduCpsLoginCallback(this);

    /**
     * 订单信息
     */
    OrderInfo orderInfo;

    /**
     * 构造订单信息
     */
    private OrderInfo buildOrderInfo(CommonSdkChargeInfo sdkChargeInfo) {
        OrderInfo orderInfo = new OrderInfo();
        // The order id serves as both the order serial and the IAP id.
        orderInfo.setOrderSerial(sdkChargeInfo.getOrderId());
        orderInfo.setIapId(sdkChargeInfo.getOrderId());
        orderInfo.setPaymentType(0);
        // The amount is divided by 100 before it is sent, e.g. 600 becomes 6.
        orderInfo.setAmount(sdkChargeInfo.getAmount() / 100);
        orderInfo.setVirtualAmount(sdkChargeInfo.getChargeMount());
        return orderInfo;
    }

    /**
     * 初始化百度 CPS
     */
    final void initSdk() {
        // Reads the app id and key through cpsActivity, so init must have set cpsActivity before this
        // runs.
        BDCpsSettings settings = new BDCpsSettings();
        settings.setAppId(PhoneInfoUtil.getAppIdBaiducps(cpsActivity));
        settings.setAppKey(PhoneInfoUtil.getAppkeyBaiducps(cpsActivity));
        BDCpsSDK.initSdk(cpsActivity, settings);
    }


    /**
     * 百度 CPS 投放推广
     */
    final void startPromotion() {
        // The callback result is only logged; promotion success or failure does not change any
        // state.
        BDCpsSDK.cpsPromotion(cpsActivity, new ICallback() {
            @Override
            public void onExecuted(Context context, int resultCode, String resultContent) {
                Log.e("commonsdk", "bdcps onExecuted resultCode = " + resultCode + " resultContent = " + resultContent);
            }
        });
    }


    @Override
    public void DoRelease(Activity activity) {
        // If release comes before the init task has registered the receiver, receiver is still
        // null and unregistering is skipped.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
        super.DoRelease(activity);
    }


    @Override
    public String getChannelID() {
        return "bdcps";
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initData, CommonSdkCallBack callBack, ImplCallback implCallback) {
        super.init(activity, initData, callBack, implCallback);
        // cpsActivity must be set before the thread starts, because the task's initSdk and getTagID
        // calls read it.
        this.cpsActivity = activity;

        // The thread is not kept or joined, and init returns before the SDK is ready.
        Thread bdThread = new Thread(new BaiduCpsInitTask(this, activity));
        bdThread.start();
    }

    /**
     * CPS 调用登录
     */
    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.cpsActivity = activity;
        // cpsLoginCallBack stores userId on success, and the CPS tags below need it.
        SdkCenterManger.getInstance().showloginView(cpsActivity, cpsLoginCallBack);
    }


    /**
     * 百度cps 登录统计
     */
    protected void reportLogin() {
        // Without a userId from a successful login, no login tag is sent.
        if (!TextUtils.isEmpty(userId)) {
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setAccountId(userId);
            BDCpsSDK.loginTag(cpsActivity, accountInfo);
            Logger.d("baidu cps loginTag");
        }
    }

    /**
     * 百度cps 创建订单统计
     */
    protected void createOrder(CommonSdkChargeInfo orderInfo, Activity activity) {
        // Without a userId no tag is sent and this.orderInfo keeps its previous value, which a
        // later pay report would use.
        if (!TextUtils.isEmpty(userId)) {
            this.orderInfo = buildOrderInfo(orderInfo);
            BDCpsSDK.createOrderTag(activity, userId, this.orderInfo);
            Logger.d("baidu cps createOrder");
        }
    }

    /**
     * 百度cps 支付成功统计(orderInfo需要与 order create的一致)
     */
    protected void reportPaySuccess(Activity activity) {
        BDCpsSDK.paySuccessTag(activity, userId, orderInfo);
        Logger.d("baidu cps paySuccessTag");
    }


    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        super.submitExtendData(activity, extendData);
    }

    @Override
    public HashMap<String, String> getDataMap(Activity activity, String extend) {
        JSONObject statTagJson = new JSONObject();
        // Stays null if building the JSON throws, so callers get null rather than an empty map.
        HashMap<String, String> map = null;
        try {
            statTagJson.put("AppId", PhoneInfoUtil.getAppIdBaiducps(activity) + "");
            statTagJson.put("AppName", PhoneInfoUtil.getAppName(activity));
            statTagJson.put("TagId", BDCpsSDK.getTagID(activity));
            map = new HashMap<>();
            // All three values go into one JSON string under the single key ext.
            map.put("ext", statTagJson.toString());
        } catch (JSONException e) {
            Log.e("commonsdk", "bdcps put ext JSONException");
            e.printStackTrace();
        }
        Logger.d("bdcps 初始化返回数据");
        return map;
    }

    @Override
    public JSONObject getDataJson(Activity activity, String extend) {
        return null;
    }

    @Override
    public void controlFlow(Activity activity, boolean onResume) {
        super.controlFlow(activity, onResume);
        // Resume and pause reach the Baidu SDK only after the init task has finished; earlier
        // lifecycle events are dropped.
        if (ready) {
            if (onResume) {
                BDCpsSDK.onResume(activity);
            } else {
                BDCpsSDK.onPause(activity);
            }
        }
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // For a pay-only charge the uid already on chargeInfo is kept; otherwise it is replaced
        // with the logged-in user id.
        if (!chargeInfo.isOnlyNeedPay()) {
            chargeInfo.setUid(CommonBackLoginInfo.getInstance().userId);
        }
        JSONObject extJson = new JSONObject();
        try {
            extJson.put("AppName", PhoneInfoUtil.getAppName(activity));
            // The tag id is read through cpsActivity, not the activity passed in.
            extJson.put("TagId", BDCpsSDK.getTagID(this.cpsActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ResultInfo resultInfo = implCallback.getOrderId(extJson, chargeInfo);
        // The order id is taken from the order_id field of the returned JSON; if data is empty,
        // the order id and state are left unchanged.
        if (!TextUtils.isEmpty(resultInfo.data)) {
            try {
                JSONObject resultJson = new JSONObject(resultInfo.data);
                chargeInfo.setOrderId(resultJson.getString("order_id"));
                chargeInfo.setState(true);
            } catch (JSONException e) {
                chargeInfo.setState(false);
                e.printStackTrace();
            }
        }

        // The create-order tag is sent even when parsing failed, using whatever order id
        // chargeInfo holds.
        createOrder(chargeInfo, activity);
        return resultInfo;
    }
}
