/*
 * Turns the message codes posted by the Xiaomi listeners into callback reports on the handler's
 * thread. Login and pay results go to implCallback, logout results go to sdkCallBack, and unknown
 * codes are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class XiaomiMessageHandler extends Handler {
    final XiaomiCommonSdk owner;

    XiaomiMessageHandler(XiaomiCommonSdk owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 10000:
                // 用户登录验证
                if (owner.accountInfo != null) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("appid", owner.appInfo.getAppId());
                        json.put("session", owner.accountInfo.getSessionId());
                        json.put("uid", owner.accountInfo.getUid());
                        owner.implCallback.onLoginSuccess(
                                owner.accountInfo.getUid() + "", owner
                                        .accountInfo.getNikename(), json, null,
                                null);
                    } catch (JSONException e) {
                        // On a JSONException the trace is printed and neither success nor failure
                        // is reported.
                        e.printStackTrace();
                    }
                } else {
                    owner.notifyLoginFail();
                }
                break;
            case 20000:
                owner.notifyLoginFail();
                break;
            case 30000:// 注销成功
                owner.sdkCallBack.logoutOnFinish("注销成功", 0);
                break;
            case 40000:// 注销失败
                owner.sdkCallBack.logoutOnFinish("注销失败", -1);
                break;
            // Pay messages collapse to two results: 60000 and 90000 report 0, while 70000 and
            // 80000 report -2.
            case 60000:
                owner.implCallback.onPayFinish(0);
                break;
            case 70000:
                owner.implCallback.onPayFinish(-2);
                break;
            case 80000:
                owner.implCallback.onPayFinish(-2);
                break;
            case 90000:
                owner.implCallback.onPayFinish(0);
                break;
            default:
                break;
        }
    }
}
