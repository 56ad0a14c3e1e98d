package zty.sdk.listener;

/** Stand-in for the Muzhi (zty) SDK listener of that name (outside code, not available here). */
public interface ExitQuitListener {
    void onExitQuit(Object data);
}
