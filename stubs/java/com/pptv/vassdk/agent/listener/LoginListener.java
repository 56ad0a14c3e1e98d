package com.pptv.vassdk.agent.listener;

import com.pptv.vassdk.agent.model.LoginResult;

/** Stand-in for the PPTV agent's login listener (com.pptv.vassdk.agent). */
public interface LoginListener {

    void onLoginSuccess(LoginResult result);

    void onLoginCancel();
}
