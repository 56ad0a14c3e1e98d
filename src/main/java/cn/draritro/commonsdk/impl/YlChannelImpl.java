/*
 * Adapts the common SDK interface, the activity lifecycle and the application hooks to YL's SDK.
 * init calls onCreate and then auth, and a successful auth registers the logout callback. Login,
 * pay and exit give YL callback objects that hold this channel and write back into its
 * package-private fields. userName is filled on login success and sent with each charge, while
 * reloginCallback and accountSwitched link logout and switch events to reLogin. The lifecycle
 * methods pass each event straight to the matching YL call.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IApplication;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.model.params.PayParams;

public class YlChannelImpl implements CommonInterface, ActivityCycle, IApplication {
    CommonSdkCallBack sdkCallback;//sdk的回调
    /**
     * Copied from sdkCallback on each login; the logout callback reports through it, so it stays
     * null until login has run.
     */
    CommonSdkCallBack reloginCallback;
    protected ImplCallback implCallback;//sdk接口的回调
    Activity activity;
    /**
     * YL user name from the last successful login; charge sends it as the username, so a login
     * must succeed before any charge.
     */
    String userName;

    public YlChannelImpl() {
    }

    @Override
    public void DoRelease(Activity activity) {
        YLSuperSDK.onDestroy(activity);
    }



    /**
     * Asks YL to log out and always returns true; the outcome comes through the logout callback,
     * which exists only once auth has succeeded.
     */
    public boolean logoutAccount(Activity activity) {
        YLSuperSDK.logoutAccount();
        return true;
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo info) {
        this.activity = activity;

        // The amount is in fen and is divided by 100.0 into yuan, so 650 becomes 6.5; the server
        // id is sent as the game server name.
        PayParams params = new PayParams();
        //厅用户名，不可传空
        params.setUsername(userName);
        //充值金额，单位：元
        params.setAmount(info.getAmount() / 100.0);
        //游戏Orderid，不可传空
        params.setOrderid(info.getOrderId());
        //角色名称，不可传空
        params.setRolename(info.getRoleName());
        //商品名称，不可传空
        params.setProductname(info.getProductName());
        //游戏服务器名，不可传空
        params.setGameserver(info.getServerId());
        //额外参数，不可传空
        params.setExtra(info.getCallBackInfo());
        YLSuperSDK.pay(activity, params, new YlPayCallback(this));
    }

    @Override
    public void controlFlow(Activity activity, boolean show) {

    }

    @Override
    public boolean getAdult(Activity activity) {
        return false;
    }

    @Override
    public String getChannelID() {
        return "yl";
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "3.5";
    }

    @Override
    public boolean hasExitView() {
        return true;
    }


    @Override
    public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack sdkCallback, ImplCallback implCallback) {
        this.activity = activity;
        this.sdkCallback = sdkCallback;
        this.implCallback = implCallback;
        // onCreate runs before auth; auth gets no extra parameters and reports to YlAuthCallback,
        // which fires the init callback.
        YLSuperSDK.onCreate(activity);
        YLSuperSDK.auth(activity, null, new YlAuthCallback(this));

    }

    @Override
    public void initGamesApi(Application application) {
        YLSuperSDK.appOnCreate(application);
    }

    @Override
    public void login(final Activity activity, CommonSdkLoginInfo info) {
        // Points reloginCallback at the current sdkCallback so that later logout or switch events
        // report to it.
        reloginCallback = sdkCallback;
        YLSuperSDK.login(activity, new YlLoginCallback(this, activity));
    }

    /**
     * 所有需要在activity.onActivityResult()中进行调用的接口在此处调用
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        YLSuperSDK.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent data) {
        YLSuperSDK.onNewIntent(activity, data);
    }

    @Override
    public void onPause(Activity activity) {
        YLSuperSDK.onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        YLSuperSDK.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        YLSuperSDK.onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        YLSuperSDK.onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        YLSuperSDK.onStop(activity);
    }

    // 渠道内切换账号后置位，下一次 reLogin 跳过注销与登录
    boolean accountSwitched;

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo info) {
        // When the flag is clear, logout is requested first, and then a fresh login view is opened
        // with a new login callback.
        if (accountSwitched) {
            accountSwitched = false;
        } else {
            logoutAccount(activity);
            login(activity, info);
        }
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showExitView(Activity activity) {
        // Returns true at once; YlExitCallback reports the exit later.
        YLSuperSDK.exit(activity, new YlExitCallback(this));
        return true;
    }


    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }


    @Override
    public void submitExtendData(Activity activity, final CommonSdkExtendData data) {
        // Each call starts a new thread, which ends once its looper has run what is due.
        new Thread(new YlGameRoleRunnable(this, data)).start();
    }

    /**
     * Passes only the context to YL; the application argument is not used.
     */
    @Override
    public void initPluginInAppcation(Application application, Context con) {
        YLSuperSDK.appAttachBaseContext(con);
    }
}
