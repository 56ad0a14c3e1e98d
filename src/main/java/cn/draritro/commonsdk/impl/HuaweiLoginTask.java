/*
 * Runnable that finishes a Huawei login on its own thread: it builds the login parameters from the
 * UserResult, passes them with the holder's user and session ids to the SDK callback, shows the
 * floating window, then runs a Looper that quits at once.
 */
package cn.draritro.commonsdk.impl;

import android.os.Looper;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.huawei.gameservice.sdk.GameServiceSDK;
import com.huawei.gameservice.sdk.model.UserResult;

import org.json.JSONException;
import org.json.JSONObject;

class HuaweiLoginTask implements Runnable {

    final LoginEventHandler holder;
    final UserResult userResult;

    HuaweiLoginTask(LoginEventHandler holder, UserResult userResult) {
        this.holder = holder;
        this.userResult = userResult;
    }

    @Override
    public void run() {
        // Gives this thread a Looper; a second prepare on the same thread throws, so each run
        // needs a fresh thread.
        Looper.prepare();
        JSONObject params = new JSONObject();
        try {
            params.put("appId", PhoneInfoUtil.getAppId(holder.activity) + "");
            params.put("ts",userResult.ts);
            params.put("playerId",userResult.playerId);
            params.put("gameAuthSign", userResult.gameAuthSign);
            params.put("platform_api_version",2);
            holder.sdk.callback.onLoginSuccess(holder.sdk.getUserId(), holder.sdk.getSessionId(), params, null, null);
            GameServiceSDK.showFloatWindow(holder.activity);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Handles the messages already due, then returns, so the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
