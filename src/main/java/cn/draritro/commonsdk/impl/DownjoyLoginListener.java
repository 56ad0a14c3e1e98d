/*
 * Handles the Downjoy login dialog result for DangleImpl, storing the umid on the owner and
 * passing a JSON payload to gameCallback on success.
 */
package cn.draritro.commonsdk.impl;

import com.downjoy.CallbackListener;
import com.downjoy.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

//联运SDK登陆回调接口
class DownjoyLoginListener implements CallbackListener<LoginInfo> {
    final DangleImpl owner;

    DownjoyLoginListener(DangleImpl owner) {
        this.owner = owner;
    }

    void handleLoginResult(int responseCode, LoginInfo result) {
        // Every branch requires a non-null result; a null result or any other code produces no
        // callback at all.
        if (responseCode == 2000 && result != null) {
            // 获取登陆成功的用户ID
            String uid = result.getUmid();
            String username = result.getUserName();
            // 获取登陆成功的token
            String token = result.getToken();
            owner.umid = uid;
            JSONObject data = new JSONObject();
            try {
                // appid comes from keyIds[0], which DangleImpl.init filled, so this relies on init
                // having found keys.
                data.put("appid", owner.keyIds[0]+"");
                data.put("token", token);
                data.put("umid", owner.umid);
                // The umid serves as user id, the username comes from the SDK, and the last two
                // arguments are null.
                owner.gameCallback.onLoginSuccess(owner.umid, username, data, null, null);
            } catch (JSONException e) {
                // If building the JSON fails, the trace is printed and neither success nor failure
                // is reported.
                e.printStackTrace();
            }

        } else if (responseCode == 2001 && result != null) {
            // Codes 2001 and 2002 are treated alike, both reporting -1.
            owner.gameCallback.onLoginFail(-1);
        } else if (responseCode == 2002 && result != null) {
            owner.gameCallback.onLoginFail(-1);
        }
    }

    @Override
    public void callback(int responseCode, LoginInfo result) {
        handleLoginResult(responseCode, result);
    }

}
