package com.mappn.sdk.gfanpay;

/** Stand-in for the Gfan SDK's pay side (com.mappn.sdk). */
public class GfanPay {

    /** Gets the pay result. */
    public interface Listener {

        void onComplete(GfanPayResult result);
    }
}
