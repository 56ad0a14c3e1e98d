/*
 * Turns AnGuoManager login and logout results into channel state and common callbacks. Cancel and
 * failure both report -1 to implCallback. Logout success clears userId, which stops controlFlow
 * from toggling the bubble.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;

import com.anguotech.sdk.bean.UserInfoLogin;
import com.anguotech.sdk.interfaces.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AnGuoLoginCallback implements LoginCallBack {
   final AnGuoChannel channel;

   AnGuoLoginCallback(AnGuoChannel channel) {
      this.channel = channel;
   }

   public void onLoginCancel() {
      this.channel.implCallback.onLoginFail(-1);
   }

   public void onLoginFailed(String message) {
      Logger.d("onLoginFailed");
      this.channel.implCallback.onLoginFail(-1);
   }

   public void onLoginSuccess(UserInfoLogin login) {
      Logger.d("onLoginSuccess");
      // Both values are stored on the channel before success is reported, so that controlFlow sees
      // a logged-in user.
      this.channel.userId = login.getUid();
      this.channel.userName = login.getUsername();
      JSONObject json = new JSONObject();

      try {
         json.put("tokenKey", login.getToken_key());
         // The success call is inside the try, so if put throws, the trace is printed and neither
         // success nor failure is reported.
         this.channel.implCallback.onLoginSuccess(this.channel.userId, this.channel.userName, json, null, null);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   /**
    * Logout cancel and logout failure are ignored.
    */
   public void onLogoutCancel() {
   }

   public void onLogoutFailed(String message) {
   }

   public void onLogoutSuccess(String message) {
      this.channel.userId = null;
      this.channel.callBack.logoutOnFinish("注销成功", 0);
   }
}
