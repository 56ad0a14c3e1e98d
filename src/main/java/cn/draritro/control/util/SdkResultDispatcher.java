package cn.draritro.control.util;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonInterface;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.control.CommonSdkMangerImpl;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * SDK 结果分发器 - 负责将登录、充值等结果分发给回调
 */
public class SdkResultDispatcher {

    /**
     * 通知 SDK 登录失败
     * @param activity 当前 Activity
     * @param callBack 登录回调
     * @param errorCode 错误码
     */
    public static void notifyLoginFailed(Activity activity, CommonSdkCallBack callBack, int errorCode) {
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.userId = "";
        loginInfo.timestamp = System.currentTimeMillis() + "";
        loginInfo.statusCode = errorCode;
        loginInfo.guid = "";
        loginInfo.cp_ext = "";
        loginInfo.new_sign = "";

        Logger.d("ShowLoginFail=" + loginInfo.toString());

        callBack.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    /**
     * 设置登录信息到单例对象
     * @param activity 当前 Activity
     * @param userId 用户 ID
     * @param userName 用户名
     * @param channelId 未使用
     * @param loginData SDK 登录返回的数据
     * @param params 请求参数 map
     */
    public static void setLoginInfo(Activity activity, String userId, String userName, String channelId, JSONObject loginData, HashMap<String, String> params) {
        CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
        loginInfo.userId = userId;
        CommonBackLoginInfo.getInstance().userName = userName;
        CommonBackLoginInfo.getInstance().statusCode = 0;
        CommonBackLoginInfo.getInstance().hasCheck = false;
        CommonBackLoginInfo.getInstance().platformChanleId = CommonSdkMangerImpl.getInstance().getPlatformChanleId(activity);

        if (loginData != null) {
            CommonBackLoginInfo.getInstance().setSessionData(loginData);
            CommonBackLoginInfo.getInstance().hasCheck = true;
            params.put("data", loginData.toString());
        }

        params.put("user_id", userId);
    }

    /**
     * 回调登录结果（成功）
     * @param loginInfo 登录信息
     * @param callBack 回调
     */
    static void notifyLoginSuccess(CommonBackLoginInfo loginInfo, CommonSdkCallBack callBack) {
        Logger.d(loginInfo.toString());
        callBack.loginOnFinish(loginInfo.toString(), loginInfo.statusCode);
    }

    /**
     * 通知充值流程结果
     * @param callBack 回调
     * @param resultCode 结果码
     */
    public static void notifyChargeFinish(CommonSdkCallBack callBack, int resultCode) {
        CommonBackChargeInfo backChargeInfo = new CommonBackChargeInfo();
        if (resultCode == 0) {
            backChargeInfo.statusCode = 0;
            backChargeInfo.desc = "充值流程完成";
        } else {
            backChargeInfo.statusCode = -2;
            backChargeInfo.desc = "充值流程未完成";
        }
        if (callBack != null) {
            callBack.chargeOnFinish(backChargeInfo.toString(), backChargeInfo.statusCode);
        }
    }

    /**
     * 启动登录异步任务
     * @param activity Activity
     * @param channelId 未使用
     * @param params 请求参数
     * @param handler Handler
     * @param callBack 回调
     * @param commonInterface 公共接口
     */
    public static void startLoginTask(Activity activity, String channelId, HashMap<String, String> params,
            Handler handler, CommonSdkCallBack callBack, CommonInterface commonInterface) {
        TaskExecutor.getInstance().execute(new LoginTask(activity, params, callBack, handler, commonInterface));
    }
}
