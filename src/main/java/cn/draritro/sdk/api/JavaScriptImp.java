/*
 * Methods a WebView page calls through @JavascriptInterface: one returns the current role data
 * merged with the cached user id and name, the other reports the end of a real-name check. The
 * finish call reads and writes KkkService.cachedUserInfo, sets the hosting activity's result code
 * and closes it.
 */
package cn.draritro.sdk.api;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import cn.draritro.sdk.KkkService;
import cn.draritro.commonsdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

// * 定义脚本接口的类

public class JavaScriptImp{

    private Activity activity;

    public JavaScriptImp(Activity context) {
        this.activity = context;
    }

    public void copy(){
    }

    /**
     * 获取用户详情信息
     * @return
     */
    @JavascriptInterface
    public String getUserInfo(){
        // Stays empty when no role data is set or it isn't valid JSON, so the page gets a string
        // in either case.
        String data = "";
        if (KkkService.roleData != null) {
            try {
                JSONObject jsonObj = new JSONObject(KkkService.roleData.toString());
                if (KkkService.cachedUserInfo != null) {
                    jsonObj.put("userId", KkkService.cachedUserInfo.userId);
                    jsonObj.put("userName", KkkService.cachedUserInfo.userName);
                }
                data = jsonObj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Logger.d("android to js value :" + data);
        return data;
    }

    /**
     * 页面结束
     * realNameResult 为 0 表示没有认证结果，
     *
     *  结果码 2 - 已有认证结果，5 - 没有认证结果.
     *
     */
    @JavascriptInterface
    public void onRealNameFinish(String realNameResult) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        Logger.d("android to js onRealNameFinish :" + realNameResult);

        // A stored non-zero result wins: it returns code 2 at once, without parsing the argument
        // or calling the callback.
        if (KkkService.cachedUserInfo.realNameResult != 0) {
            activity.setResult(2);
            activity.finish();
        } else {
            try {
                // Parsing "1" stores 1, notifies the callback and returns 2; "0" returns 5; text
                // such as "abc" also returns 5; finish runs in each case.
                KkkService.cachedUserInfo.realNameResult = Integer.parseInt(realNameResult);
                if (KkkService.cachedUserInfo.realNameResult == 0) {
                    activity.setResult(5);
                } else {
                    if (KkkService.common3KCallBack != null) {
                        KkkService.common3KCallBack.realNameOnFinish(KkkService.cachedUserInfo.realNameResult);
                    }
                    activity.setResult(2);
                }
            } catch (NumberFormatException e) {
                activity.setResult(5);
                e.printStackTrace();
            } finally {
                activity.finish();
            }
        }
    }
}
