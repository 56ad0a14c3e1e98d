/*
 * Handles LeGameSDK login results for LeChannel. On a non-null success it stores the user id in
 * both userId and letvUserId, and stores the access token for charge to use later. It then reports
 * success with a JSON object holding platform_api_version 2 and access_token. A null info, a
 * cancel or a failure each report -1.
 */
package cn.draritro.commonsdk.impl;

import com.le.accountoauth.utils.LeUserInfo;
import com.le.legamesdk.LeGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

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
         this.channel.userId = info.getUserId();
         this.channel.letvUserId = info.getUserId();
         this.channel.accessToken = info.getAccessToken();
         JSONObject json = new JSONObject();

         try {
            // If put throws, the trace is printed and success is still reported with whatever the
            // JSON holds.
            json.put("platform_api_version", 2);
            json.put("access_token", info.getAccessToken());
         } catch (JSONException e) {
            e.printStackTrace();
         }

         // userName is passed as the channel holds it, because this callback never sets it.
         this.channel.implCallback.onLoginSuccess(this.channel.userId, this.channel.userName, json, null, null);
      } else {
         this.channel.implCallback.onLoginFail(-1);
      }

   }
}
