package zty.sdk.game;

import android.app.Activity;
import android.app.AlertDialog;

import zty.sdk.listener.ExitListener;
import zty.sdk.listener.ExitQuitListener;
import zty.sdk.listener.GameSDKLoginListener;
import zty.sdk.listener.GameSDKPaymentListener;

/**
 * Stand-in for the Muzhi (zty) SDK (outside code, not available here). Login answers through the
 * listener given at init with a user made from the app's package; pay is a billing service and
 * answers unpaid (cancelled); the exit dialog answers with the player's choice (exit, or quit the
 * dialog); lifecycle calls are accepted.
 */
public class GameSDK {

    private static Activity activity;
    private static GameSDKLoginListener loginListener;

    public static void initSDK(Activity activity, GameSDKLoginListener listener, boolean debug) {
        GameSDK.activity = activity;
        loginListener = listener;
    }

    public static void Login() {
        int uid = 100000 + Math.abs(activity.getPackageName().hashCode() % 100000);
        loginListener.onLoginSucess(Integer.toHexString((uid + "-" + System.currentTimeMillis()).hashCode()), uid, "");
    }

    public static void startPay(Activity activity, String zoneId, int roleLevel, String zoneName, String roleName,
                                String orderId, int yuan, int flag, String productName, GameSDKPaymentListener listener) {
        listener.onPayCancelled();
    }

    public static void afdfOut(Activity activity, final ExitListener exitListener, final ExitQuitListener quitListener,
                               Object extra) {
        new AlertDialog.Builder(activity).setTitle("拇指游玩").setMessage("退出游戏？")
                .setPositiveButton("退出", (dialog, which) -> exitListener.onExit(null))
                .setNegativeButton("关闭", (dialog, which) -> quitListener.onExitQuit(null)).show();
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
