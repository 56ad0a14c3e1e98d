package cn.draritro.commonsdk.api;

import android.os.Handler;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.ResultInfo;

import java.util.HashMap;

import org.json.JSONObject;

/** From a channel back to the common layer: login and pay results, and the server calls it needs. */
public interface ImplCallback {

    void onLoginFail(int errorCode);

    void onInit(String version, HashMap<String, String> thirdSdks);

    /**
     * isChangeUser is null for a normal login and "1" for a change of user. After the server login
     * the handler gets message 200.
     */
    void onLoginSuccess(String userId, String token, JSONObject channelExt, String isChangeUser, Handler loginHandler);

    void refreshToken(HashMap<String, String> extraData);

    /** 0 when paid, anything else when not. */
    void onPayFinish(int errorCode);

    JSONObject getPaySign(JSONObject privateExt);

    ResultInfo getPayMethod(String type, HashMap<String, String> extraData);

    ResultInfo getOrderId(JSONObject privateExt, CommonSdkChargeInfo chargeInfo);

    void noticeOrder(JSONObject orderJson);
}
