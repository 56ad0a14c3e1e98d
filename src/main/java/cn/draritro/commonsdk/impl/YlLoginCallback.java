/*
 * Turns YL login results into calls on the channel's implCallback. Cancel and failure both report
 * -1, while success records the user name on the channel and passes it on with a JSON extra.
 */
package cn.draritro.commonsdk.impl;

import android.app.Activity;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.model.params.UserInfo;

import org.json.JSONObject;

class YlLoginCallback implements YLLoginCallBack {
    final YlChannelImpl channel;
    final Activity activity;

    YlLoginCallback(YlChannelImpl channelImpl, Activity activity) {
        this.channel = channelImpl;
        this.activity = activity;
    }

    @Override
    public void onLoginCanceled() {
        channel.implCallback.onLoginFail(-1);
    }

    @Override
    public void onLoginFailed() {
        channel.implCallback.onLoginFail(-1);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        Logger.d("onLoginSuccess");
        channel.userName = userInfo.getUserName();
        // Holds the device pid and the YL token; a failing put is swallowed, so the login is still
        // reported with whatever keys were added.
        final JSONObject loginExtraJsonObj = new JSONObject();
        try {
            loginExtraJsonObj.put("pid", PhoneInfoUtil.getYouLongPId(activity));
            loginExtraJsonObj.put("token", userInfo.getToken());
        } catch (Exception e) {
        }
        // The user name is passed as both leading arguments.
        channel.implCallback.onLoginSuccess(channel.userName, channel.userName,
                loginExtraJsonObj, null, null);
    }
}
