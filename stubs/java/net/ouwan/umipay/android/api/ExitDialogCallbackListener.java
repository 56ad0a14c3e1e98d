package net.ouwan.umipay.android.api;

/** Stand-in for the Umipay SDK's exit dialog listener (4: leave) (net.ouwan.umipay.android.api). */
public interface ExitDialogCallbackListener {

    void onExit(int code);
}
