package cn.draritro.commonsdk.impl;

import android.os.Handler;

import cn.draritro.commonsdk.api.ImplCallback;

import com.le.accountoauth.utils.LeUserInfo;
import com.le.legamesdk.LeGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes Le login results to implCallback. Cancel, failure and a null user info all report -1.
 */
class LeLoginCallback implements LeGameSDK.LoginCallback {
   final LeChannel channel;

   LeLoginCallback(LeChannel channel) {
      this.channel = channel;
   }

   public void onLoginCancel() {
      this.channel.implCallback.onLoginFail(-1);
   }

   public void onLoginFailure(int code, String message) {
      this.channel.implCallback.onLoginFail(-1);
   }

   public void onLoginSuccess(LeUserInfo info) {
      if(info != null) {
         LeChannel target = this.channel;
         String value = info.getUserId();
         // The same user id is kept twice. userId drives reLogin and letvUserId goes into pay
         // requests, together with the token.
         target.userId = value;
         target = this.channel;
         value = info.getUserId();
         target.letvUserId = value;
         target = this.channel;
         value = info.getAccessToken();
         target.accessToken = value;
         JSONObject json = new JSONObject();

         try {
            json.put("platform_api_version", 2);
            String key = "access_token";
            String token = info.getAccessToken();
            json.put(key, token);
         } catch (JSONException e) {
            // A failed put is only logged, so the login is still reported, possibly with fewer
            // JSON fields.
            e.printStackTrace();
         }

         ImplCallback implCallback = this.channel.implCallback;
         value = this.channel.userId;
         // userName is passed as it stands; this callback never assigns it.
         String name = this.channel.userName;
         Object extra = null;
         Object handler = null;
         implCallback.onLoginSuccess(value, name, json, (String)extra, (Handler)handler);
      } else {
         this.channel.implCallback.onLoginFail(-1);
      }

   }
}
