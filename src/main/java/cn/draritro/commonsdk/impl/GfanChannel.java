/*
 * Adapts the Gfan SDK to the shared CommonInterface. init only stores the callbacks and reports a
 * result; the SDK itself is started from initWelcomeActivity. Login and payment hand
 * package-private listener objects to Gfan, and those call back into handleLoginResult,
 * notifyLoginFail or the callback field, so init must run before login or charge. Most other
 * interface methods only remember the activity or return fixed values.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IWelcome;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.api.KKKCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;

import com.mappn.sdk.Gfan;
import com.mappn.sdk.uc.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class GfanChannel implements  CommonInterface ,IWelcome{

    /**
     * Set from the login result in handleLoginResult; getUserId does not read it.
     */
    public String userId = "";
    private Activity activity;
    private CommonSdkCallBack initSdkCallBack;
    /**
     * Package-private so GfanPayListener can report pay results through it directly.
     */
    ImplCallback callback;

    @Override
    public void init(Activity ctx, CommonSdkInitInfo initSdkInitInfo, CommonSdkCallBack c, ImplCallback callback) {

        this.activity = ctx;
        this.initSdkCallBack = c;
        this.callback = callback;
        // The callbacks are stored before this check, so they are kept even when init fails with
        // -1.
        if (initSdkInitInfo == null) {
            c.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        c.initOnFinish("初始化成功", 0);
    }


    @Override
    public void initWelcomeActivity(final Activity ctx, final KKKCallback callback) {

        Logger.d("机锋初始化,弹出闪屏");

        // The end of Gfan.init reaches callback through GfanInitListener.
        Gfan.init(ctx, new GfanInitListener(this, callback));
    }


    @Override
    public void login(Activity ctx, CommonSdkLoginInfo loginInfo) {
        this.activity = ctx;
        Gfan.login(ctx, new GfanLoginListener(this));
    }


    /**
     * The code argument is ignored; failure is always reported as -1.
     */
    void notifyLoginFail(int code) {
        this.callback.onLoginFail(-1);
    }

    /**
     * Called by GfanLoginListener for quick and common logins; the token is wrapped in a JSON
     * object as the login extra. If put throws, the exception is only printed and onLoginSuccess
     * is not called.
     */
    void handleLoginResult(LoginResult r) {
        JSONObject object = new JSONObject();
        try {
            this.userId = r.getUserId();
            object.put("token", r.getToken());
            this.callback.onLoginSuccess(this.userId, r.getUserName(), object, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getUserId() {
        // Reads the shared CommonBackLoginInfo singleton, not this.userId.
        return CommonBackLoginInfo.getInstance().userId;
    }


    @Override
    public void submitExtendData(Activity ctx, CommonSdkExtendData data) {
    }


    @Override
    public void DoRelease(Activity ctx) {
        this.activity = ctx;
    }


    @Override
    public String getVersionName() {
        return "4.3.3";
    }


    @Override
    public void charge(Activity ctx, CommonSdkChargeInfo chargeInfo) {
        this.activity = ctx;
        int money = chargeInfo.getAmount();
        // Integer division by 10 before the amount goes to Gfan.pay, e.g. 1999 becomes 199 and 5
        // becomes 0.
        money /= 10;
        String name = chargeInfo.getProductName();
        // A non-empty description is used as the pay item text; otherwise the product name is
        // used. The product name is still passed separately.
        if (TextUtils.isEmpty(chargeInfo.getDes())) {
            name = chargeInfo.getProductName();
        } else {
            name = chargeInfo.getDes();
        }
        Gfan.pay(ctx, chargeInfo.getOrderId(), money,
                chargeInfo.getProductName(), name, null, new GfanPayListener(this));
    }


    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }


    @Override
    public void setDebug(boolean debug) {
    }




    @Override
    public void controlFlow(Activity ctx, boolean open) {
        this.activity = ctx;
    }


    @Override
    public boolean showPersonView(Activity ctx) {
        this.activity = ctx;
        return false;
    }


    @Override
    public boolean showExitView(Activity ctx) {
        this.activity = ctx;
        return false;
    }


    @Override
    public boolean hasExitView() {
        return false;
    }


    @Override
    public boolean getAdult(Activity ctx) {
        this.activity = ctx;
        return false;
    }


    @Override
    public void reLogin(Activity ctx, CommonSdkLoginInfo loginInfo) {
        this.activity = ctx;
        login(ctx, loginInfo);
    }


    @Override
    public String getChannelID() {
        return "gfan";
    }
}
