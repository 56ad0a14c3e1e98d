package cn.draritro.commonsdk.impl;

import android.os.Handler;

import cn.draritro.commonsdk.api.ImplCallback;
import cn.draritro.commonsdk.util.Logger;

import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes AnGuo login results to implCallback. Cancel and failure both report -1.
 */
class AnGuoLoginCallback implements LoginCallBack {
   final AnGuoChannel channel;

   AnGuoLoginCallback(AnGuoChannel channel) {
      this.channel = channel;
   }

   public void onLoginCancel() {
      this.channel.implCallback.onLoginFail(-1);
   }

   public void onLoginFailed(String message) {
      Logger.d(new StringBuilder("onLoginFailed").toString());
      this.channel.implCallback.onLoginFail(-1);
   }

   public void onLoginSuccess(UserInfoLogin login) {
      Logger.d(new StringBuilder("onLoginSuccess").toString());
      AnGuoChannel target = this.channel;
      String value = login.getUid();
      // userId and userName must be stored before the callback because controlFlow checks userId.
      target.userId = value;
      target = this.channel;
      value = login.getUsername();
      target.userName = value;
      JSONObject json = new JSONObject();

      try {
         json.put("tokenKey", login.getToken_key());
         ImplCallback implCallback = this.channel.implCallback;
         value = this.channel.userId;
         String name = this.channel.userName;
         Object extra = null;
         Object handler = null;
         // If the JSON put throws, only the stack trace is printed and no login result reaches
         // implCallback.
         implCallback.onLoginSuccess(value, name, json, (String)extra, (Handler)handler);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   /**
    * Logout cancel and failure are ignored, so the common layer gets no result for them.
    */
   public void onLogoutCancel() {
   }

   public void onLogoutFailed(String message) {
   }

   public void onLogoutSuccess(String message) {
      // Clearing userId turns controlFlow off until the next login.
      this.channel.userId = null;
      this.channel.callBack.logoutOnFinish(new StringBuilder("注销成功").toString(), 0);
   }
}
