/*
 * Performs one login request on a worker thread. A response with code 0 and non-empty data fills
 * the shared CommonBackLoginInfo singleton. It is then passed, in this order, to the SDK callback,
 * to the optional Handler as message 200, and to LoginReporter. Any other response reports failure
 * with code -1 and toasts the server message. A Looper is prepared first and run briefly at the
 * end so Looper-dependent Android calls can work on this thread.
 */
package cn.draritro.control.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.IDataShare;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.ResultInfo;
import cn.draritro.commonsdk.util.ToastUtil;
import cn.draritro.control.net.OrderManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginTask implements Runnable {
    final Activity activity;

    final HashMap params;

    final CommonSdkCallBack callback;

    final Handler handler;

    final CommonInterface commonInterface;

    LoginTask(Activity activity, HashMap params, CommonSdkCallBack callback, Handler handler,
              CommonInterface commonInterface) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
        this.handler = handler;
        this.commonInterface = commonInterface;
    }

    @Override
    public void run() {
        // Pool threads are reused, and Looper.prepare throws if the thread already has a Looper,
        // so it is prepared only when missing.
        if (Looper.myLooper() == null) Looper.prepare();

        ResultInfo resultInfo = OrderManager.getInstance(activity).requestLogin(params);
        // Success needs both code 0 and a non-empty payload; code 0 with empty data still takes
        // the failure branch.
        if (resultInfo.code == 0 && !TextUtils.isEmpty(resultInfo.data)) {
            String jsonArrayStr = null;
            try {
                JSONObject userJson = new JSONObject(resultInfo.data);
                CommonBackLoginInfo.getInstance().userId =
                        userJson.getString("user_id");//KKK用户ID
                CommonBackLoginInfo.getInstance().guid = userJson.getString("guid");// 玩家唯一id
                CommonBackLoginInfo.getInstance().cp_ext = userJson.getString("");// CP自定义参数
                CommonBackLoginInfo.getInstance().new_sign =
                        userJson.getString("new_sign");// 签名
                CommonBackLoginInfo.getInstance().timestamp =
                        userJson.getString("timestamp");// 时间戳
                // 值为 "[]" 时视为空
                if(userJson.has("")){
                    String info = userJson.getString("");
                    if(!info.equals("[]")){
                        jsonArrayStr = userJson.getString("");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                jsonArrayStr = null;
            }
            SdkResultDispatcher.notifyLoginSuccess(CommonBackLoginInfo.getInstance(), callback);

            if (handler != null) {
                // The "data" bundle entry is attached only when a value other than "[]" was read;
                // otherwise receivers get a bare message 200.
                if (jsonArrayStr != null) {
                    Message msg = new Message();
                    msg.what = 200;
                    Bundle bundle = new Bundle();
                    bundle.putString("data", jsonArrayStr);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(200);
                }
            }

            JSONObject dataJson = null;
            if (commonInterface instanceof IDataShare) {
                IDataShare dataShare = (IDataShare) commonInterface;
                dataJson = dataShare.getDataJson(activity, null);
            }
            // Unlike handler, commonInterface is dereferenced here without a null check, so it
            // must be non-null on the success path.
            LoginReporter.report(activity, commonInterface.getChannelID(),
                    dataJson);
        } else {
            Log.e("commonsdk", "login err " + resultInfo.msg);
            SdkResultDispatcher.notifyLoginFailed(activity, callback, -1);
            ToastUtil.toastInfo(activity, resultInfo.msg);
        }

        // Calling quitSafely before loop makes loop handle only the messages already due on this
        // thread's queue and then return, so the task can finish.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
