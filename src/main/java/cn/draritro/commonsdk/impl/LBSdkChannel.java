/*
 * Bridges the LB SDK to the common channel interface, its activity lifecycle hooks and role data
 * reporting. init starts LBSDK, registers an LBSdkListener and runs a version check. Login, pay
 * and exit here only start SDK actions, and their outcomes arrive later through that listener. The
 * listener writes uid and username back into this object and reads sdkCallBack, which is why those
 * fields are package-visible. Each lifecycle hook forwards to the matching LBSDK method.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;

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
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.Utils;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.UserExtraData;
import com.lb.sdk.plugin.LBData;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.lb.sdk.plugin.LBVersion;

public class LBSdkChannel implements ActivityCycle, CommonInterface, IRoleDataAnaly {
    private Activity activity;
    /**
     * Read by LBSdkListener to report exit and logout results.
     */
    CommonSdkCallBack sdkCallBack;

    protected ImplCallback callback;

    /**
     * Empty until LBSdkListener stores the username from a successful login; sent as the uid in
     * role data.
     */
    public String uid = "";
    String username;

    @Override
    public void DoRelease(Activity activity) {
        this.activity = activity;
        LBSDK.getInstance().onDestroy();

    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        // The description falls back to the product name and is replaced only when getDes is
        // non-null.
        String body = chargeInfo.getProductName();
        if (null != chargeInfo.getDes()) {
            body = chargeInfo.getDes();
        }
        PayParams payParams = new PayParams();
        payParams.setRoleId(chargeInfo.getRoleId());
        payParams.setRoleName(chargeInfo.getRoleName());
        payParams.setRoleLevel(chargeInfo.getRoleLevel());
        payParams.setServerId(chargeInfo.getServerId());
        payParams.setServerName(chargeInfo.getServerName());
        payParams.setProductId(chargeInfo.getProductId());
        payParams.setProductName(chargeInfo.getProductName());
        payParams.setProductDesc(body);
        // The amount is in fen and LB takes yuan, so 600 fen is sent as a price of 6, 650 as 6.5.
        payParams.setPrice(Utils.fenToYuan(chargeInfo.getAmount()));
        // 透传参数：游戏ID||订单号
        payParams.setAttach(PhoneInfoUtil.getLBGameId(this.activity) + "||" + chargeInfo.getOrderId());

        // The pay result comes back through LBSdkListener.onPayResult, not from this call.
        LBPay.getInstance().pay(payParams);

    }

    @Override
    public void controlFlow(Activity activity, boolean isOpen) {
        // Only records the activity; pausing and resuming reach the SDK through the ActivityCycle
        // onPause and onResume methods.
        this.activity = activity;

    }

    @Override
    public boolean getAdult(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public String getChannelID() {
        return "lb";
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity activity) {

        // No order id is produced for this channel; callers receive null.
        return null;
    }

    @Override
    public String getUserId() {
        return CommonBackLoginInfo.getInstance().userId;
    }

    @Override
    public String getVersionName() {
        return "5.1.6(4)";
    }

    @Override
    public boolean hasExitView() {
        // Whether an exit view exists is left to the SDK's "exit" feature check.
        return LBUser.getInstance().isSupport("exit");
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack, ImplCallback implCallback) {

        this.activity = activity;
        this.sdkCallBack = callBack;
        this.callback = implCallback;
        // The SDK is initialised and created before the listener is set and before the version
        // check. The listener is in place before any login or pay call can produce a result.
        LBSDK.getInstance().init(activity);
        LBSDK.getInstance().onCreate();
        LBSDK.getInstance().setSDKListener(new LBSdkListener(this, implCallback));
        LBVersion.getInstance().checkVersion();
        // Success with code 0 is reported right away, without waiting for the version check or any
        // SDK callback.
        sdkCallBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        Logger.d("登陆开始--");
        // The login outcome arrives in LBSdkListener.onLoginResult.
        LBUser.getInstance().login();

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        LBSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LBSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause(Activity activity) {
        LBSDK.getInstance().onPause();

    }

    @Override
    public void onRestart(Activity activity) {
        LBSDK.getInstance().onRestart();

    }

    @Override
    public void onResume(Activity activity) {
        LBSDK.getInstance().onResume();

    }

    @Override
    public void onStart(Activity activity) {
        LBSDK.getInstance().onStart();
    }

    @Override
    public void onStop(Activity activity) {
        LBSDK.getInstance().onStop();
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        // Re-login is the same as a fresh login.
        this.login(activity, loginInfo);

    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean showExitView(Activity activity) {
        this.activity = activity;
        // When the SDK supports exit, its exit flow starts and true is returned, and the choice
        // comes back in LBSdkListener.onExit. Otherwise nothing is shown and false is returned.
        boolean isSupport = LBUser.getInstance().isSupport("exit");
        if (isSupport) {
            LBUser.getInstance().exit();
            return true;
        }
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData data) {

    }

    // 上报角色信息
    private void submitRoleData(int state, CommonSdkExtendData data) {
        // Builds the SDK's user data from the extend data and the uid of the last login, and the
        // caller supplies the data type.
        UserExtraData extraData = new UserExtraData();
        int userMoney = 0;// 用户余额
        try {
            // A non-numeric or missing balance, such as "12.5", "" or null, raises
            // NumberFormatException, which is caught, so 0 is sent as the money amount.
            userMoney = Integer.parseInt(data.getUserMoney());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        extraData.setDataType(state);
        extraData.setRoleID(data.getRoleId());
        extraData.setRoleName(data.getRoleName());
        extraData.setRoleLevel(data.getRoleLevel());
        extraData.setServerID(data.getServceId());
        extraData.setServerName(data.getServceName());
        extraData.setMoneyNum(userMoney);
        // Before any successful login this is the empty string.
        extraData.setUid(uid);
        extraData.setAttach("none");
        LBData.getInstance().submitUserData(extraData);
    }

    @Override
    public void roleCreate(Activity activity, CommonSdkExtendData data) {
        // roleCreate and roleLevelUpdate differ only in the data type they pass, 4 here and 5
        // below.
        this.submitRoleData(4, data);
    }

    @Override
    public void roleLevelUpdate(Activity activity, CommonSdkExtendData data) {
        this.submitRoleData(5, data);

    }
}
