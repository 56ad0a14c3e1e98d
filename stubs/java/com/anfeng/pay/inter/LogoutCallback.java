package com.anfeng.pay.inter;

/** Stand-in for the AnFeng SDK's logout callback (com.anfeng.pay). */
public interface LogoutCallback {

    void onLogout();
}
