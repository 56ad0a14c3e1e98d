package cn.ewan.supersdk.open;

/** Stand-in for the Ewan super SDK's login listener (cn.ewan.supersdk.open). */
public interface SuperLoginListener {

    void onLoginSuccess(SuperLogin login);

    void onSwitchAccountSuccess(SuperLogin login);

    void onNoticeGameToSwitchAccount();

    void onLoginFail(String message);

    void onLoginCancel();
}
