package zty.sdk.listener;

/** Stand-in for the Muzhi (zty) SDK listener of that name (outside code, not available here). */
public interface GameSDKLoginListener {
    void onLoginSucess(String token, int userId, String extra);

    void onLoginCancelled();
}
