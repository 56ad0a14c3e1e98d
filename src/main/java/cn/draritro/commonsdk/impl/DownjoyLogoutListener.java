/*
 * Registered as the Downjoy logout listener in DangleImpl.init; a successful logout is reported as
 * a relogin with code 0 through sdkCallback, while logout errors are ignored.
 */
package cn.draritro.commonsdk.impl;

import android.util.Log;

import com.downjoy.LogoutListener;

class DownjoyLogoutListener implements LogoutListener {
    final DangleImpl owner;

    DownjoyLogoutListener(DangleImpl owner) {
        this.owner = owner;
    }

    public void onLogoutError(String message) {
    }

    public void onLogoutSuccess() {
        Log.i("123", "切换账号");

        owner.sdkCallback.ReloginOnFinish("切换账号", 0);
    }

}
