/*
 * Adapts the CHSdk library to the common channel and lifecycle interfaces. init, login, account
 * switch, pay, exit and level updates are each passed to CHSdk with a handler object that gets
 * this instance. The handlers report back through callBack and implCallback and store uid on
 * login. Most entry points first save the activity they are given, and onActivityResult uses that
 * saved activity. Role data is submitted only once uid is set, and at most five times.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ActivityCycle;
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

import com.chsdk.api.CHSdk;

public class ChSdkImpl implements ActivityCycle, CommonInterface, IRoleDataAnaly {

    private Activity activity;

    private boolean enabled = true;

    /**
     * Set in init; the callback handlers use this and implCallback, so init must run before them.
     */
    CommonSdkCallBack callBack;

    ImplCallback implCallback;

    /**
     * Set by ChSdkLoginCallback on a successful login; it stays null until then.
     */
    String uid;

    /**
     * 提交角色信息
     */
    final void enterGame(CommonSdkExtendData extendData) {
        try {
            // enterGameCount only grows, so after five attempts every later submission for the
            // life of this object is dropped.
            if (enterGameCount == 5) {
                Log.e("commonsdk", "enterGame count is 5, cancel enterGame");
                return;
            }
            // The count is raised before the call, so an attempt that then throws, e.g. a role
            // level of "abc" failing parseInt, still counts toward the five.
            enterGameCount++;
            CHSdk.enterGame(activity, extendData.getServceId(), extendData.getServceName(),
                    extendData.getRoleId(), extendData.getRoleName(), Integer.parseInt(extendData.getRoleLevel()), new EnterGameCallbackHandler(this, extendData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-visible, so other classes in this package can read or change the count.
     */
    int enterGameCount = 0;


    @Override
    public void DoRelease(Activity activity) {
        // Release only stores the activity; nothing is shut down in CHSdk.
        this.activity = activity;
    }

    @Override
    public String getChannelID() {
        return "ch";
    }

    @Override
    public void onNewIntent(Activity activity, Intent getIntent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Pay status is handled with the saved activity, not the one passed in.
        CHSdk.handleCHPayStatus(this.activity, data, requestCode, resultCode);
    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        // Always reports the player as not adult.
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean onResume) {
        this.activity = activity;
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public boolean showExitView(final Activity activity) {
        this.activity = activity;
        // CHSdk handles the back action, and this method always returns true.
        CHSdk.handleBackAction(activity, new ExitCallbackHandler(this));
        return true;
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void setDebug(boolean enable) {

    }

    @Override
    public String getVersionName() {
        // A fixed version string, not read from CHSdk.
        return "2.6.4";
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initData, CommonSdkCallBack callBack, ImplCallback implCallback) {
        this.activity = activity;
        this.callBack = callBack;
        this.implCallback = implCallback;
        // ChSdkInitCallback.initFinished reports the result.
        CHSdk.init(this.activity, 1, new ChSdkInitCallback(this));
    }

    @Override
    public void login(final Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");
        CHSdk.login(activity, new ChSdkLoginCallback(this), true);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo lastLoginInfo) {
        CHSdk.switchAccount(activity, new SwitchAccountHandler(this, activity));
    }

    @Override
    public void charge(final Activity activity, CommonSdkChargeInfo ChargeInfo) {
        this.activity = activity;
        Logger.d("ChargeInfo.getOrderId() = " + ChargeInfo.getOrderId());
        // The amount is divided by 100 before it is passed to CHSdk, e.g. 600 becomes 6.
        CHSdk.onlinePay(activity, ChargeInfo.getOrderId(), ChargeInfo.getAmount() / 100,
                ChargeInfo.getChargeMount(),
                ChargeInfo.getProductName(), ChargeInfo.getCallBackInfo(), new PayCallbackHandler(this));
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData roleData) {

    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData roleData) {
        // The role level must be a decimal integer string; unlike enterGame, nothing here catches
        // a NumberFormatException.
        CHSdk.updateLevel(roleData.getRoleName(), Integer.parseInt(roleData.getRoleLevel()), new UpdateRoleCallbackHandler(this));

    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // This channel gives no order id, so callers get null.
        return null;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Before a successful login uid is null, and role data is dropped.
        if (!TextUtils.isEmpty(uid)) {
            enterGame(extendData);
        }
    }

}
