/*
 * Bridges login SDK callbacks to the owning YuewanImpl. A failure becomes code -1. A success
 * stores the username on the owner and forwards it, with the login time and sign packed as JSON.
 */
package cn.draritro.commonsdk.impl;

import cn.draritro.commonsdk.api.ImplCallback;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

class LoginListenerImpl implements OnLoginListener {
    final YuewanImpl owner;

    LoginListenerImpl(YuewanImpl yuewanImpl) {
        owner = yuewanImpl;
    }

    public void loginError(LoginErrorMsg msg) {
        owner.callback.onLoginFail(-1);
    }

    public void loginSuccess(LogincallBack back) {
        owner.username = back.username;
        JSONObject object = new JSONObject();
        try {
            object.put("username", owner.username);
            object.put("logintime", back.logintime);
            object.put("sign", back.sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The username fills both of the first two arguments. A JSONException is only printed, so
        // success is still reported with whatever keys were put.
        owner.callback.onLoginSuccess(owner.username, owner.username, object, null, null);
    }
}
