/*
 * Handles the login result for ThreeKChannel. On flag 0 it records real-name and phone-binding
 * status on the shared CommonBackLoginInfo, keeps the uid on the channel and reports success with
 * a JSON of the login credentials. Any other flag is passed on unchanged as a login failure.
 */
package cn.draritro.commonsdk.impl;

import android.text.TextUtils;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ThreeKLoginCallback implements LoginCallBack {
    final ThreeKChannel impl;

    ThreeKLoginCallback(ThreeKChannel impl) {
        this.impl = impl;
    }

    @Override
    public void callback(int flag, String uid, String time, String sign, String userName) {
        if (flag == 0) {
            boolean realName = ThreeKChannel.isRealName();
            if (realName) {
                CommonBackLoginInfo.getInstance().is_realname = 1;
            } else {
                CommonBackLoginInfo.getInstance().is_realname = 0;
            }

            // The local is true when no phone is stored, so an empty phone gives is_bind_phone 0
            // and a non-empty one gives 1.
            boolean isBindPhone = TextUtils.isEmpty(SdkCenterManger.getInstance().getUserPhone());
            if (!isBindPhone) {
                CommonBackLoginInfo.getInstance().is_bind_phone = 1;
            } else {
                CommonBackLoginInfo.getInstance().is_bind_phone = 0;
            }

            impl.userId = uid;

            JSONObject object = new JSONObject();
            try {
                object.put("uid", uid);
                object.put("time", time);
                object.put("sign", sign);
                object.put("channel", impl.getChannelID());
                object.put("game_id", PhoneInfoUtil.getGameId(impl.activity));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            impl.implCallback.onLoginSuccess(uid, userName, object, null, null);
        } else {
            impl.implCallback.onLoginFail(flag);
        }
    }
}
