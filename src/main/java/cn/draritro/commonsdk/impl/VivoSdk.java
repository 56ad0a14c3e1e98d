/*
 * Bridges the common interface to the vivo union SDK. init checks the vivo app id and starts the
 * SDK. Login and pay results come back through the two inner listener classes, and role data is
 * reported on a separate thread. Both inner listeners read the outer callback field, which only
 * init sets, so init must run before login, charge or getOderId.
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

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter from CommonInterface onto the vivo union SDK. The order is made by the game's server
 * with the vivo app id (getOderId); its id and sign are what the vivo pay takes.
 */
public class VivoSdk implements CommonInterface {
    /**
     * callBack only reports the init result. callback carries login results, pay results and order
     * requests.
     */
    CommonSdkCallBack callBack;
    ImplCallback callback;

    /** The SDK's role report, which SubmitExtendDataRunnable runs. */
    static void reportRole(Activity activity, CommonSdkExtendData data) {
        // The arguments go in this order: role id, level and name, then server id and server name.
        VivoUnionSDK.reportRoleInfo(data.getRoleId(), data.getRoleLevel(), data.getRoleName(), data.getServceId(),
                data.getServceName());
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack sdkCallBack, ImplCallback implCallback) {
        callBack = sdkCallBack;
        callback = implCallback;
        String appId = PhoneInfoUtil.getAppIdSting(activity);
        // An empty or null app id reports -1 and skips initSdk. Otherwise success is reported
        // right after initSdk returns, with the debug flag taken from initInfo.
        if (TextUtils.isEmpty(appId)) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
        } else {
            VivoUnionSDK.initSdk(activity, appId, initInfo.isDebug());
            callBack.initOnFinish("初始化成功", 0);
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        VivoUnionSDK.login(activity, new VivoLoginListener());
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Re-login repeats login with no logout call first.
        login(activity, loginInfo);
    }

    /** OrderTask asks this channel for the order: the server makes the vivo order with the app id. */
    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        JSONObject privateExt = new JSONObject();
        try {
            privateExt.put("app_id", PhoneInfoUtil.getAppIdSting(activity));
        } catch (JSONException e) {
            // A failed put is only logged, and the object is still sent, possibly without app_id.
            e.printStackTrace();
        }
        // Whatever getOrderId returns, null included, goes straight back to the caller.
        return callback.getOrderId(privateExt, chargeInfo);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // The amount is passed as its decimal string, so 600 becomes "600", with no division by
        // 100. The sign from chargeInfo goes beside the order id.
        VivoUnionSDK.pay(activity, chargeInfo.getOrderId(), chargeInfo.getOrderSign(), chargeInfo.getProductName(),
                chargeInfo.getAmount() + "", new VivoPayListener());
    }

    @Override
    public String getChannelID() {
        return "vivo";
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
        // The outcome of the exit is handled in VivoExitListener.
        VivoUnionSDK.exit(activity, new VivoExitListener(this));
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
        // Each call starts a new thread for the role report, and nothing waits for it or reports
        // its result.
        new Thread(new SubmitExtendDataRunnable(this, activity, extendData)).start();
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
        return CommonBackLoginInfo.getInstance().userId;
    }

    /** The vivo account goes to the game's login with the open id as the user id. */
    class VivoLoginListener implements VivoAccountCallback {

        @Override
        public void onLogin(String userName, String openId, String authToken) {
            JSONObject ext = new JSONObject();
            try {
                ext.put("openid", openId);
                ext.put("authtoken", authToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The open id becomes the user id and userName becomes the name, with openid and
            // authtoken put in the JSON for the server.
            callback.onLoginSuccess(openId, userName, ext, null, null);
        }

        @Override
        public void onLoginCancel() {
            // Cancel is the only failure this listener receives, and it is reported as -1.
            callback.onLoginFail(-1);
        }
    }

    class VivoPayListener implements VivoPayCallback {

        @Override
        public void onVivoPayResult(String orderNumber, boolean paid, String code) {
            // Only the paid flag counts. orderNumber and code are not read, so any unpaid result
            // is -2.
            callback.onPayFinish(paid ? 0 : -2);
        }
    }
}
