package com.downjoy;

/** Stand-in for the Downjoy SDK's logout listener (com.downjoy). */
public interface LogoutListener {

    void onLogoutSuccess();

    void onLogoutError(String message);
}
