/*
 * Handles the Weibo login result: codes 0, 2 and 3 report onLoginFail(-1), code 1 builds session
 * data and reports success, and any other code does nothing. On success it stores the user id and
 * name on SinaImpl. It then saves the session data in the shared login info singleton before
 * calling onLoginSuccess, so readers of that singleton see the data by the time the callback runs.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

import org.json.JSONException;
import org.json.JSONObject;

class SinaLoginCallback implements SinaGameCallBack {
    final SinaImpl impl;

    SinaLoginCallback(SinaImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onResult(int code, Object data) {
        switch (code) {
            case 0:
            case 2:
                this.impl.callback.onLoginFail(-1);
                break;
            case 1: {
                // For code 1, data is cast to SinaUser. Any other type would throw
                // ClassCastException here.
                SinaUser user = (SinaUser) data;
                //这里获取到微博玩家的帐户信息
                Logger.d("user = " + user.toString());
                this.impl.userId = user.getId();
                this.impl.userName = user.getUserName();
                //这里需要保存微博用户的SUID和TOKEN
                JSONObject sessionData = new JSONObject();
                try {
                    sessionData.put("suid", this.impl.userId);
                    String appkey = PhoneInfoUtil.getSinaGameAppkey(this.impl.activity);
                    // The stored app key has its sina_ text removed, so sina_abc becomes abc.
                    // replace removes every occurrence, not just a leading one.
                    sessionData.put("appkey", appkey.replace("sina_", ""));
                    sessionData.put("deviceid", PhoneInfoUtil.getImeiCode(this.impl.activity));
                    sessionData.put("token", user.getToken());
                    CommonBackLoginInfo.getInstance().setSessionData(sessionData);
                    // Marks the shared login info as checked together with the new session data.
                    CommonBackLoginInfo.getInstance().hasCheck = true;
                    this.impl.callback.onLoginSuccess(this.impl.userId,
                            this.impl.userName, sessionData, null, null);
                } catch (JSONException e) {
                    // If any put fails, the exception is only printed and neither success nor
                    // failure is reported, while the user id and name stay set on SinaImpl.
                    e.printStackTrace();
                }

            }
            break;
            case 3:
                this.impl.callback.onLoginFail(-1);
                break;
            default:
                break;
        }
    }


}
