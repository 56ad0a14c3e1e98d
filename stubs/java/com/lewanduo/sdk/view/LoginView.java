package com.lewanduo.sdk.view;

/** Stand-in for the Lewan SDK's login view (com.lewanduo.sdk). */
public class LoginView {

    /** Gets the login result: the server's login JSON on success. */
    public interface LoginStateInfo {

        void onLoginSuccess(String json);

        void onLoginFailed(String message);

        void onLoginCancel();
    }
}
