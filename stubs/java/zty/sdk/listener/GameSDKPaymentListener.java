package zty.sdk.listener;

/** Stand-in for the Muzhi (zty) SDK listener of that name (outside code, not available here). */
public interface GameSDKPaymentListener {
    void onPayFinished(int result);

    void onPayCancelled();
}
