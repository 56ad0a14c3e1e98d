package com.lb.sdk.listener;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

/** Stand-in for the LB SDK listener of that name (outside code, not available here). */
public interface ILBSDKListener {
    void onLoginResult(LoginResult result);

    void onLogout(Response response);

    void onPayResult(Response response);

    void onExit(Response response);

    void onResult(Response response);
}
