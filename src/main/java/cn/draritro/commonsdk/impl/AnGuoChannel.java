/*
 * Connects the common SDK interface to AnGuoManager for init, login, payment and the floating
 * bubble, and to AGPlatFormManager for lifecycle events, exit and role data. init must run first,
 * because it stores the callBack and implCallback that the callback classes call. Each callback
 * object keeps a reference to this channel and writes results back into its package-private
 * fields. AnGuoLoginCallback sets userId on login, which controlFlow checks. The static extendData
 * keeps the last role data so that AnGuoExitCallback can send it again on exit.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ActivityCycle;
import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.anguotech.sdk.bean.PayInfo;
import com.anguotech.sdk.manager.AnGuoManager;
import com.anguotech.xsdk.AGPlatFormManager;
import com.anguotech.xsdk.bean.AGRolerInfo;

public class AnGuoChannel implements CommonInterface, ActivityCycle {
   Activity activity;
   ImplCallback implCallback;
   /**
    * Set by AnGuoLoginCallback on login success and cleared on logout success; controlFlow toggles
    * the bubble only while it is non-empty.
    */
   String userId;
   String userName;
   CommonSdkCallBack callBack;
   /**
    * Static, so every instance shares it; it holds the data from the last sendRoleData call and
    * stays null until role data is first submitted.
    */
   static CommonSdkExtendData extendData;

   public void DoRelease(Activity activity) {
      this.activity = activity;
      AGPlatFormManager.getInstance().OnDestory(this.activity);
   }

   public void charge(Activity activity, CommonSdkChargeInfo info) {
      this.activity = activity;
      PayInfo payInfo = new PayInfo();
      // The app id (an int) is sent as its decimal text.
      payInfo.setGame(String.valueOf(PhoneInfoUtil.getAppId(activity)));
      payInfo.setDealSeq(info.getOrderId());
      // The amount is in fen and float division keeps the fraction, so 1050 becomes 10.5.
      payInfo.setFee(info.getAmount() / 100f);
      payInfo.setSubject(info.getProductName());
      payInfo.setGameUserServer(info.getServerName());
      // The result arrives later through AnGuoPayCallback, which reports 0 for success and -2 for
      // cancel or failure.
      AnGuoManager.Instance().Pay(payInfo, new AnGuoPayCallback(this));
   }

   public void controlFlow(Activity activity, boolean show) {
      this.activity = activity;
      // the floating bubble is only toggled once a user is logged in
      if(!TextUtils.isEmpty(this.userId)) {
         if(show) {
            AnGuoManager.Instance().isShowBobble(this.activity, true);
         } else {
            AnGuoManager.Instance().isShowBobble(this.activity, false);
         }
      }

   }

   public boolean getAdult(Activity activity) {
      this.activity = activity;
      // Always reports a non-adult user.
      return false;
   }

   public String getChannelID() {
      return "kuaiyong1";
   }

   public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
      // This channel produces no order id.
      return null;
   }

   public String getUserId() {
      // Reads the shared login singleton rather than this channel's own userId field.
      return CommonBackLoginInfo.getInstance().userId;
   }

   public String getVersionName() {
      return "2.2.1";
   }

   public boolean hasExitView() {
      // Returning true tells the caller to route exit through showExitView.
      return true;
   }

   public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack, ImplCallback implCallback) {
      this.activity = activity;
      this.callBack = callBack;
      this.implCallback = implCallback;
      // callBack and implCallback are stored before this call because AnGuoInitCallback and the
      // later login and pay callbacks read them.
      AnGuoManager.Instance().Init(this.activity, PhoneInfoUtil.getAppkey(activity), new AnGuoInitCallback(this));
   }

   public void login(Activity activity, CommonSdkLoginInfo info) {
      this.activity = activity;
      Logger.d("登陆开始--");
      // The outcome is reported through AnGuoLoginCallback to implCallback.
      AnGuoManager.Instance().Login(new AnGuoLoginCallback(this));
   }

   public void onActivityResult(Activity activity, int requestCode, int funcNo, Intent data) {
      // This and the other lifecycle forwards pass the activity stored by the last method that set
      // it, not the parameter.
      AGPlatFormManager.getInstance().OnActivityResult(this.activity, requestCode, funcNo, data);
   }

   public void onNewIntent(Activity activity, Intent intent) {
      AGPlatFormManager.getInstance().OnNewIntent(intent);
   }

   public void onPause(Activity activity) {
      AGPlatFormManager.getInstance().OnPause(this.activity);
   }

   public void onRestart(Activity activity) {
      AGPlatFormManager.getInstance().OnReStart(this.activity);
   }

   public void onResume(Activity activity) {
      AGPlatFormManager.getInstance().OnResume(this.activity);
   }

   /**
    * onStart forwards nothing to the platform.
    */
   public void onStart(Activity activity) {
   }

   public void onStop(Activity activity) {
      AGPlatFormManager.getInstance().OnStop(this.activity);
   }

   public void reLogin(Activity activity, CommonSdkLoginInfo info) {
      this.activity = activity;
      // A relogin is just a fresh login with the same info.
      this.login(activity, info);
   }

   public void setDebug(boolean debug) {
   }

   public void submitExtendData(Activity activity, CommonSdkExtendData data) {
      // Sends the role data with type code 17, the same code the exit callback uses when it sends
      // the data again.
      sendRoleData(activity, data, 17);
   }

   public boolean showExitView(Activity activity) {
      this.activity = activity;
      AGPlatFormManager.getInstance().Exit(activity, new AnGuoExitCallback(this));
      // The platform shows the exit flow, and the result comes later through AnGuoExitCallback.
      return true;
   }

   public boolean showPersonView(Activity activity) {
      this.activity = activity;
      return false;
   }

   static void sendRoleData(Activity activity, CommonSdkExtendData data, int type) {
      // The data is stored before it is sent so that a later exit can send the same data again.
      extendData = data;
      AGRolerInfo rolerInfo = new AGRolerInfo();
      rolerInfo.setRole_Id(data.getRoleId());
      rolerInfo.setRole_Name(data.getRoleName());
      rolerInfo.setRole_Grade(data.getRoleLevel());
      rolerInfo.setRole_Balance(data.getUserMoney());
      rolerInfo.setRole_Vip(data.getVipLevel());
      // The party is a fixed string and is not taken from the data.
      rolerInfo.setRole_UserParty("无");
      rolerInfo.setServer_Name(data.getServceName());
      rolerInfo.setServer_Id(data.getServceId());
      AGPlatFormManager.getInstance().SetRoleData(activity, type, rolerInfo);
   }
}
