/*
 * Runs on the UI thread and turns a Muzhiwan login code into calls on the implementation's
 * third-party callback. A switch-account code starts a fresh login with the original login info.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultRunnable implements Runnable {
    final LoginResultCallback outer;

    final int code;
    final String message;

    LoginResultRunnable(LoginResultCallback outer, int code, String message) {
        this.outer = outer;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (this.code == 1) { // 登录成功
            Logger.d("登录成功");

            // The session data holds the token and the app key read from the activity. User id and
            // name are passed empty because this result carries only the token.
            JSONObject sessionData = new JSONObject();
            try {
                sessionData.put("token", message);
                String mzwAppKey = PhoneInfoUtil.getMzwAppKey(outer.impl.activity);
                sessionData.put("appkey", mzwAppKey);

                outer.impl.callback.onLoginSuccess("", "", sessionData, null, null);
            } catch (JSONException e) {
                // A JSON failure is only printed, so neither success nor failure reaches the
                // callback.
                e.printStackTrace();
            }
        } else if (this.code == 6) { // 切换用户
            Logger.d("切换账号");
            // Re-enters login, which registers a new LoginResultCallback with the same info.
            outer.impl.login(outer.impl.activity, outer.info);
        } else if (this.code == 4) {// 用户取消登录
            Logger.d("取消登录");
            outer.impl.callback.onLoginFail(-1);
        } else {
            Logger.d("登录失败");
            outer.impl.callback.onLoginFail(-1);
        }
    }
}
