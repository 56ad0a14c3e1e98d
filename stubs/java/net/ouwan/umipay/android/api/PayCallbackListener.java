package net.ouwan.umipay.android.api;

/** Stand-in for the Umipay SDK's pay listener (2: paid) (net.ouwan.umipay.android.api). */
public interface PayCallbackListener {

    void onPay(int code);
}
