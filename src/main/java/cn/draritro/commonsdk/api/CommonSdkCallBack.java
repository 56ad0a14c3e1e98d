package cn.draritro.commonsdk.api;

/** The game's callback: each result with its code. */
public interface CommonSdkCallBack {

    void initOnFinish(String msg, int code);

    /** msg is the login JSON (CommonBackLoginInfo) when code is 0. */
    void loginOnFinish(String msg, int code);

    void logoutOnFinish(String msg, int code);

    void ReloginOnFinish(String msg, int code);

    void chargeOnFinish(String msg, int code);

    /** 0 quits the game, -1 stays. */
    void exitViewOnFinish(String msg, int code);

    void realNameOnFinish(int code);

    void getAdultOnFinish(String msg, int code);
}
