package net.ouwan.umipay.android.api;

/** Stand-in for the Umipay SDK's init listener (net.ouwan.umipay.android.api). */
public interface InitCallbackListener {

    void onSdkInitFinished(int code, String msg);
}
