package com.mappn.sdk.uc;

/** Stand-in for the Gfan SDK's login side (com.mappn.sdk). */
public class LoginControl {

    /** Gets the login result. */
    public interface Listener {

        void onComplete(LoginResult result);
    }
}
