/*
 * Connects the common SDK interface to LeGameSDK. initGamesApi does the static setup on the
 * Application. init then gets the singleton, calls onCreate and reports success at once, so init
 * must run before login, charge, controlFlow or showExitView, which all use sdk. The login, pay
 * and exit callbacks are created once in the constructor and reused. LeLoginCallback fills
 * letvUserId and accessToken, which charge later sends with each order.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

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
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.Utils;

import com.le.legamesdk.LeGameSDK;
import com.letv.lepaysdk.smart.LePayInfo;

public class LeChannel implements CommonInterface, IApplication {
   private Activity activity;
   private String appId;
   CommonSdkCallBack callBack;
   String userId;
   String userName;
   private LeGameSDK sdk;
   protected ImplCallback implCallback;
   private LeGameSDK.ExitCallback exitCallback;
   private LeGameSDK.PayCallback payCallback;
   private LeGameSDK.LoginCallback loginCallback;
   /**
    * Both values stay null until a login succeeds; charge sends whatever they hold.
    */
   String accessToken = null;
   String letvUserId = null;

   public LeChannel() {
      this.loginCallback = new LeLoginCallback(this);
      this.payCallback = new LeGamePayCallback(this);
      this.exitCallback = new LeGameExitCallback(this);
   }

   /**
    * Static accessor that returns the channel's callBack.
    */
   static CommonSdkCallBack getCallBack(LeChannel channel) {
      return channel.callBack;
   }

   public void DoRelease(Activity activity) {
      this.sdk.onDestory(this.activity);
      // sdk is cleared after destroy, so any later call that uses it needs init to run again
      // first.
      this.sdk = null;
   }

   public void charge(Activity activity, CommonSdkChargeInfo info) {
      this.activity = activity;
      LePayInfo lePayInfo = new LePayInfo();
      // The token and user id come from the last successful login.
      lePayInfo.setLetv_user_access_token(this.accessToken);
      lePayInfo.setLetv_user_id(this.letvUserId);
      lePayInfo.setNotify_url("http://pay-notify.example/letv_notify.php");
      lePayInfo.setCooperator_order_no(info.getOrderId());
      // The price is yuan as a string, for example an amount of 1050 gives "10.5".
      lePayInfo.setPrice(Utils.fenToYuan(info.getAmount()));
      lePayInfo.setProduct_id(info.getProductId() + "");
      lePayInfo.setProduct_name(info.getProductName());
      // Integer division drops the fraction: an amount of 1050 with rate 10 gives yuan 10, so the
      // description is "100" followed by the product name.
      int yuan = info.getAmount() / 100;
      int rate = info.getRate();
      lePayInfo.setProduct_desc(yuan * rate + "" + info.getProductName());
      lePayInfo.setPay_expire("21600");
      lePayInfo.setCurrency("RMB");
      lePayInfo.setProduct_urls("非null的字符串");
      lePayInfo.setExtro_info(info.getCallBackInfo());
      // The result goes to the payCallback created in the constructor.
      this.sdk.doPay(activity, lePayInfo, this.payCallback);
   }

   public void controlFlow(Activity activity, boolean show) {
      this.activity = activity;
      // Showing maps to the SDK's onResume and hiding maps to onPause.
      if(show) {
         this.sdk.onResume(this.activity);
      } else {
         this.sdk.onPause(this.activity);
      }
   }

   public boolean getAdult(Activity activity) {
      this.activity = activity;
      return false;
   }

   public String getChannelID() {
      return "letv";
   }

   public ResultInfo getOderId(CommonSdkChargeInfo info, Activity activity) {
      return null;
   }

   public String getUserId() {
      return CommonBackLoginInfo.getInstance().userId;
   }

   public String getVersionName() {
      return "2.3.1";
   }

   public boolean hasExitView() {
      return true;
   }

   public void init(Activity activity, CommonSdkInitInfo info, CommonSdkCallBack callBack, ImplCallback implCallback) {
      this.activity = activity;
      this.callBack = callBack;
      this.implCallback = implCallback;
      this.appId = PhoneInfoUtil.getRealAppid(activity);
      // appId is only logged here and is not passed to the SDK.
      Logger.d("appId = " + this.appId);
      this.sdk = LeGameSDK.getInstance();
      this.sdk.onCreate(activity, new LeActionCallback(this));
      // Success is reported right after onCreate returns, without waiting for any confirmation
      // from the SDK.
      this.callBack.initOnFinish("初始化成功", 0);
   }

   public void initGamesApi(Application application) {
      // Static setup on the Application, separate from the Activity-level init.
      LeGameSDK.init(application);
   }

   public void initPluginInAppcation(Application application, Context context) {
   }

   public void login(Activity activity, CommonSdkLoginInfo info) {
      this.activity = activity;
      // The false flag marks a first login; reLogin passes true.
      this.sdk.doLogin(activity, this.loginCallback, false);
   }

   public void reLogin(Activity activity, CommonSdkLoginInfo info) {
      this.activity = activity;
      // A non-null userId means a login has already succeeded, so the SDK is asked to log in again
      // with true; otherwise this falls back to a plain login.
      if(this.userId != null) {
         Logger.d("reLogin = 456");
         this.sdk.doLogin(activity, this.loginCallback, true);
      } else {
         Logger.d("Login = 123");
         this.login(activity, info);
      }

   }

   public void setDebug(boolean debug) {
   }

   /**
    * No role data is sent for this channel.
    */
   public void submitExtendData(Activity activity, CommonSdkExtendData data) {
   }

   public boolean showExitView(Activity activity) {
      this.activity = activity;
      this.sdk.onExit(activity, this.exitCallback);
      return true;
   }

   public boolean showPersonView(Activity activity) {
      this.activity = activity;
      return false;
   }

}
