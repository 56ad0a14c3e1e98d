package com.lenovo.lsf.gamesdk;

/** Stand-in for the Lenovo game SDK's login and quit result (com.lenovo.lsf.gamesdk). */
public interface IAuthResult {

    void onFinished(boolean success, String data);
}
