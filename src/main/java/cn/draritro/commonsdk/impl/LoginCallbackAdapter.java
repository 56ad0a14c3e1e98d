/*
 * Handles JinliChannel login outcomes. Cancel and error both call notifyLoginFail(2). Success
 * stores the user id on the channel, then passes it with the nickname and a JSON of app key,
 * timestamp, nonce and token to channelResult.onLoginSuccess.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.gionee.gamesdk.floatwindow.AccountInfo;
import com.gionee.gamesdk.floatwindow.GamePlatform;
import com.jinli.util.StringUtil;

import org.json.JSONObject;

class LoginCallbackAdapter implements GamePlatform.LoginListener {
  final JinliChannel sdk;
  
  LoginCallbackAdapter(JinliChannel gioneeSdk)
  {
    sdk = gioneeSdk;
  }

  public void onCancel()
  {
    sdk.notifyLoginFail(2);
  }

  public void onError(Object error)
  {
    sdk.notifyLoginFail(2);
  }
  
  public void onSuccess(AccountInfo accountInfo)
  {
    String token = accountInfo.mToken;
    sdk.userId = accountInfo.mUserId;
    JSONObject loginParams = new JSONObject();
    try
    {
      String timestamp = System.currentTimeMillis() + "";
      // Any exception while filling the JSON, including one from substring, is ignored. Success is
      // still reported with whatever fields were already put.
      String nonce = StringUtil.randomStr().substring(0, 8);
      loginParams.put("id", PhoneInfoUtil.getAppkey(sdk.activity));
      loginParams.put("ts", timestamp);
      loginParams.put("nonce", nonce);
      loginParams.put("AmigoToken", token);
    }
    catch (Exception e) {}
    
    sdk.channelResult.onLoginSuccess(sdk.userId, accountInfo.mNickName, loginParams, null, null);
  }
}
