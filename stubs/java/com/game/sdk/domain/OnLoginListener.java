package com.game.sdk.domain;

/** Stand-in for the Yuewan SDK's login listener (com.game.sdk). */
public interface OnLoginListener {

    void loginSuccess(LogincallBack back);

    void loginError(LoginErrorMsg msg);
}
