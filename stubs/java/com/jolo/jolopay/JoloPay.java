package com.jolo.jolopay;

import android.content.Intent;

/** Stand-in for the Jolo SDK's pay side (com.jolo.jolopay). */
public class JoloPay {

    /** The pay page's result: RESULT_OK with the paid order in the extras. */
    public interface onPayResult {

        void onPay(int resultCode, Intent data);
    }
}
