package net.ouwan.umipay.android.api;

/** Stand-in for the Umipay SDK's account listener (net.ouwan.umipay.android.api). */
public interface AccountCallbackListener {

    void onLogin(int code, GameUserInfo user);

    void onLogout(int code, Object data);
}
