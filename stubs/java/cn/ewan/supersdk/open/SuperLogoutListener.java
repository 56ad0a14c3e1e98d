package cn.ewan.supersdk.open;

/** Stand-in for the Ewan super SDK's exit listener (cn.ewan.supersdk.open). */
public interface SuperLogoutListener {

    void onGameExit();

    void onGamePopExitDialog();
}
