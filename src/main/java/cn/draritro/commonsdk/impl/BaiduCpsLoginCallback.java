/*
 * Receives the result of the login view for the Baidu CPS channel. On success it stores the uid on
 * the sdk and fills the shared CommonBackLoginInfo with the CPS app id, app name and tag id. It
 * then passes the same values, plus time and sign, to implCallback as the extra JSON and sends the
 * CPS login tag.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.Logger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import com.baidu.fy.cps.BDCpsSDK;

import org.json.JSONException;
import org.json.JSONObject;

class BaiduCpsLoginCallback implements LoginCallBack {

    final BaiduCpsSdk sdk;

    BaiduCpsLoginCallback(BaiduCpsSdk baiduSdk) {
        this.sdk = baiduSdk;
    }

    @Override
    public void callback(int code, String uid, String time, String sign, String cpsLog) {
        // Only code 0 counts as success; any other code reports failure with -1, and cpsLog is not
        // used in either branch.
        if (code == 0) {
            // userId must be set before reportLogin below, which skips the tag when it is empty.
            sdk.userId = uid;
            Logger.d("uid =" + sdk.userId);
            JSONObject bdcpsExt = new JSONObject();
            try {
                CommonBackLoginInfo.getInstance().bdcps_AppId = PhoneInfoUtil.getAppIdBaiducps(sdk.cpsActivity) + "";
                CommonBackLoginInfo.getInstance().bdcps_AppName = PhoneInfoUtil.getAppName(sdk.cpsActivity);
                CommonBackLoginInfo.getInstance().bdcps_TagId = BDCpsSDK.getTagID(sdk.cpsActivity);
                bdcpsExt.put("uid", uid);
                bdcpsExt.put("time", time);
                bdcpsExt.put("sign", sign);
                bdcpsExt.put("AppId", PhoneInfoUtil.getAppIdBaiducps(sdk.cpsActivity) + "");
                bdcpsExt.put("AppName", PhoneInfoUtil.getAppName(sdk.cpsActivity));
                bdcpsExt.put("TagId", BDCpsSDK.getTagID(sdk.cpsActivity));
                // The uid is passed twice, once for each of the first two parameters of
                // onLoginSuccess.
                sdk.implCallback.onLoginSuccess(uid, uid, bdcpsExt, null, null);
                sdk.reportLogin();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            sdk.implCallback.onLoginFail(-1);
        }
    }
}
